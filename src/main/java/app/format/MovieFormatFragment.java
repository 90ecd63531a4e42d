/*
 * Shows one media item's details and lets the user pick a stereo format, aspect ratio, audio track
 * and subtitles before opening CardboardTheaterActivity. The arguments bundle supplies the
 * MediaList, frame size, length and optional audio tracks. onCreateView reads them, wires the
 * buttons to onClick through view tags, and restores the language and subtitle choice. Playing
 * goes play, then an optional resume dialog, then startMovie, which saves the spinner positions,
 * pops this fragment and starts the player with an intent built from those spinners. The analyze
 * button runs frame detection on a background executor and posts the result back to the main
 * thread to move the spinners.
 */
package app.format;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.BundleCompat;
import app.core.ChoiceDialogFragment;
import app.core.DrawableIds;
import app.core.LayoutIds;
import app.core.Logger;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import util.Checks;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Optional;

import playback.PlaybackStore;

import it.tornevia.apps.cardboardcinema.BaseFragment;
import it.tornevia.apps.cardboardcinema.CardboardTheaterActivity;
import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.apps.cardboardcinema.SceneParameters;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.vrtheater.DebugOptions;
import it.tornevia.vrtheater.messages.AspectRatio;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import subtitles.SubtitleSettings;

import navigation.BackPressHandler;

import filepicker.SubtitlePickerFragment;

import app.panorama.Format3DDetector;
import app.panorama.Format3DDetector.DetectionResult;
import app.panorama.PanoramaType;
import app.panorama.VideoFrameExtractor;

import stereo.MediaFormat;
import stereo.MediaList;
import stereo.StereoType;
import stereo.AudioTrackSelection;

/**
 * Handles back presses itself and acts as the shared click listener for the play, subtitles and
 * languages buttons, told apart by their view tags.
 */
public class MovieFormatFragment extends BaseFragment implements BackPressHandler, View.OnClickListener {
    /**
     * Index of the chosen audio track; -1 means none, which buildSceneParameters turns into
     * AudioTrackSelection.none().
     */
    private int selectedLanguage = -1;
    /**
     * Holds (subtitle uri, artifact); a first value of "cleared" means subtitles were removed and
     * only then may the second be null, while a null field means nothing was chosen.
     */
    private Pair selectedSubtitle;
    /**
     * Debug start offset; when non-null, play skips the stored-position lookup and starts there
     * with audio index -1.
     */
    private Integer seekMillis;
    /**
     * Never null once onCreateView has run; its size decides how the languages button behaves.
     */
    private List audioTracks;
    /**
     * Created in onCreateView and used to map aspect spinner indices to AspectRatio values.
     */
    private FormatAdapter formatAdapter;

    /**
     * The OK button resumes at ms and Cancel restarts at 0; both keep the language index. Example:
     * ms 3725000 gives 3725 s, which is at least 3600, so the hours format gets 1, 125 / 60 = 2
     * and 5.
     */
    private void showResumeDialog(final long ms, final int languageIndex) {
        Context context = getContext();
        if (context != null) {
            // Integer division drops the sub-second remainder, so 59999 ms counts as 59 s.
            long seconds = ms / 1000;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String duration;
            if (seconds < 60) {
                duration = getString(StringIds.DURATION_SECONDS, seconds);
            } else if (seconds < 3600) {
                duration = getString(StringIds.DURATION_MINUTES, seconds / 60, seconds % 60);
            } else {
                duration = getString(StringIds.DURATION_HOURS, seconds / 3600, (seconds % 3600) / 60, seconds % 60);
            }
            builder.setMessage(duration);
            builder.setPositiveButton(StringIds.OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startMovie(ms, languageIndex);
                }
            });
            builder.setNegativeButton(StringIds.CANCEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startMovie(0, languageIndex);
                }
            });
            builder.show();
        }
    }

    /**
     * Fills a spinner from a string-array resource and preselects the given index; the index must
     * be a valid position in that array.
     */
    private void setupSpinner(View view, int itemsArrayResource, int spinnerResource, int selection) {
        Spinner spinner = view.findViewById(spinnerResource);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                itemsArrayResource, ViewIds.SPINNER_ITEM_LAYOUT);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
    }

    /**
     * Shows a non-cancelable loading dialog, runs Format3DDetector off the main thread, then posts
     * the result through a main-looper Handler because the spinners may only be touched on the UI
     * thread.
     */
    private void analyzeMedia(View anchor) {
        Context context = anchor.getContext();
        // The detector gets the application context, so the background job holds no reference to
        // the activity.
        Context appContext = context.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(StringIds.LOADING);
        AlertDialog progressDialog = builder.create();
        progressDialog.show();
        String url = getMediaUri(getArguments());
        Handler handler = new Handler(Looper.getMainLooper());
        CardboardTheaterApp.getExtractionExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Format3DDetector detector = new Format3DDetector(appContext, new VideoFrameExtractor(), 1920);
                DetectionResult result = detector.detect(Uri.parse(url));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An IllegalArgumentException from dismiss is swallowed, so a dialog
                            // whose window is already gone cannot crash the callback.
                            progressDialog.dismiss();
                        } catch (IllegalArgumentException e) {
                        }
                        // The fragment may have been detached during detection; in that case the
                        // spinners are left alone.
                        if (isAdded() && getView() != null) {
                            View view = getView();
                            Spinner formatSpinner = view.findViewById(ResourceIds.FORMAT_SPINNER);
                            // result.format is used directly as the spinner position, so it must
                            // follow getFormatName's order: 0 mono, 1 SBS, 2 top/bottom, 3
                            // anaglyph.
                            formatSpinner.setSelection(result.format);
                            Spinner aspectRatioSpinner = view.findViewById(ResourceIds.ASPECT_SPINNER);
                            // Full (360) and half (180) panoramas get the adapter's default ratio
                            // for that projection. Otherwise, when the frame size is known, the
                            // nearest ratio is picked; with an unknown size the aspect spinner
                            // keeps its current choice.
                            if (result.projection == PanoramaType.PANORAMIC_360) {
                                aspectRatioSpinner.setSelection(formatAdapter.defaultRatioIndex(true));
                            } else if (result.projection == PanoramaType.PANORAMIC_180) {
                                aspectRatioSpinner.setSelection(formatAdapter.defaultRatioIndex(false));
                            } else if (result.width > 0 && result.height > 0) {
                                int selection = formatAdapter.pickNearestRatioIndex(result.eyeAspectRatio(), result.aspectRatio());
                                aspectRatioSpinner.setSelection(selection);
                            }

                            // The snackbar reports whatever the spinners now show, including a
                            // selection that detection left unchanged.
                            String format = formatSpinner.getSelectedItem().toString();
                            String aspectRatio = aspectRatioSpinner.getSelectedItem().toString();
                            // Both labels get a lower-case first letter so they read naturally
                            // inside the message sentence.
                            Object[] params = {decapitalize(format), decapitalize(aspectRatio)};
                            String message = getString(StringIds.FORMAT_DETECTED, params);
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Carries the start offset and the scene parameters, and reuses the host intent's data URI and
     * flags, adding read and prefix URI grants so the player activity can open the same content.
     */
    private Intent createPlayIntent(Activity activity, View view, long ms, int languageIndex) {
        Intent intent = new Intent(activity, CardboardTheaterActivity.class);
        intent.putExtra("MEDIA_TIME", ms);
        SceneParameters params = buildSceneParameters(view, languageIndex);
        intent.putExtra("scene_parameters", params);
        intent.setData(activity.getIntent().getData());
        intent.setFlags(activity.getIntent().getFlags()
                | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        return intent;
    }

    /**
     * Without a debug offset, looks up the last stored position for the media URI. Example: 5000
     * ms opens the resume dialog, while 800 ms or the default 0 starts from the beginning.
     */
    private void play(int languageIndex) {
        Context context = getContext();
        if (context != null) {
            if (seekMillis == null) {
                String url = getMediaUri(getArguments());
                long lastTime = PlaybackStore.getLastPosition(context, Uri.parse(url).toString(), 0L);
                Logger.debug("MovieFormatFragment", "Got " + lastTime + " as the last movie time");
                if (lastTime > 1000L) {
                    showResumeDialog(lastTime, languageIndex);
                    return;
                } else {
                    startMovie(0L, languageIndex);
                    return;
                }
            }
            // The debug path ignores languageIndex and always passes -1.
            startMovie(seekMillis, -1);
        }
    }

    /**
     * Reads the spinner positions at launch time, so the player gets exactly what is on screen,
     * along with the whole playlist.
     */
    private SceneParameters buildSceneParameters(View view, int languageIndex) {
        int selection = getAspectSelection(view);
        AspectRatio aspectRatio = formatAdapter.getRatio(selection);
        MediaFormat media = MediaFormat.video(new StereoType(getFormatName(view)), aspectRatio);
        Bundle args = getArguments();
        MediaList playlist = BundleCompat.getSerializableCompat(args, "MovieFormatFragment.MediaList", MediaList.class);
        SubtitleSettings subtitleSettings;
        // A null pair and a "cleared" pair both mean no subtitles; any other pair passes its
        // artifact on.
        if (selectedSubtitle != null) {
            if ("cleared".equals(selectedSubtitle.first)) {
                subtitleSettings = SubtitleSettings.none();
            } else {
                subtitleSettings = SubtitleSettings.of((Serializable) selectedSubtitle.second);
            }
        } else {
            subtitleSettings = SubtitleSettings.none();
        }
        AudioTrackSelection audioChannel;
        if (languageIndex == -1) {
            audioChannel = AudioTrackSelection.none();
        } else {
            audioChannel = new AudioTrackSelection(languageIndex);
        }
        return new SceneParameters(media, playlist, audioChannel, subtitleSettings);
    }

    /**
     * The bundle must contain the MediaList, since current() is called on whatever is read back.
     */
    private static String getMediaUri(Bundle bundle) {
        MediaList playlist = BundleCompat.getSerializableCompat(bundle, "MovieFormatFragment.MediaList", MediaList.class);
        return playlist.current();
    }

    /**
     * Requires ":frame-size" to hold at least width and height; a ":movie-length" of -1 is shown
     * as an unknown length.
     */
    private void showMovieInfo(View view) {
        Bundle bundle = getArguments();
        int[] frameSize = bundle.getIntArray(":frame-size");
        long movieLength = bundle.getLong(":movie-length");
        String uri = getMediaUri(bundle);
        Pair<Integer, Integer> size = new Pair<>(frameSize[0], frameSize[1]);
        // Despite its name this holds the formatted duration, not a size.
        String sizeStr = formatDuration(view.getContext(), movieLength);
        String resolution = size.first + "x" + size.second;
        String fileName = getFileName(uri);

        TextView sizeView = view.findViewById(ResourceIds.RESOLUTION_TEXT);
        TextView lengthView = view.findViewById(ResourceIds.LENGTH_TEXT);
        TextView filenameView = view.findViewById(ResourceIds.FILE_NAME_TEXT);

        sizeView.setText(resolution);
        lengthView.setText(sizeStr);
        filenameView.setText(fileName);
    }

    /**
     * Returns the stored format index only when the "debug_ui_remember_format" config item is
     * true; otherwise it returns 0 (mono), even though saveSettings always writes the value.
     */
    private int loadSavedFormat(Context context) {
        InfoStorage storage = CardboardTheaterApp.getStorage();
        SharedPreferences pref = context.getSharedPreferences("basic_config", Context.MODE_PRIVATE);
        if (isRememberFormat(storage)) {
            return pref.getInt("Saved 3D format", 0);
        } else {
            return 0;
        }
    }

    private int getFormatSelection(View view) {
        return getSpinnerPosition(view, ResourceIds.FORMAT_SPINNER);
    }

    private int getAspectSelection(View view) {
        return getSpinnerPosition(view, ResourceIds.ASPECT_SPINNER);
    }

    /**
     * The key spelling must match the one written in onSaveInstanceState; with no saved state, or
     * no key, the result is -1.
     */
    private int getLanguageIndex(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return savedInstanceState.containsKey("launguageSelected") ?
                    savedInstanceState.getInt("launguageSelected") : -1;
        } else {
            return -1;
        }
    }

    /**
     * For an ArrayAdapter the item id equals the position, so the id works as the selected index.
     */
    private int getSpinnerPosition(View view, int spinnerResource) {
        Spinner spinner = view.findViewById(spinnerResource);
        return (int) spinner.getSelectedItemId();
    }

    /**
     * Maps the format spinner position to the stereo type name that MediaFormat receives;
     * positions outside 0 to 3 go to Checks.fail.
     */
    private String getFormatName(View view) {
        int formatSelection = getFormatSelection(view);
        switch (formatSelection) {
            case 0:
                return "mono";
            case 1:
                return "SBS";
            case 2:
                return "TOP BOTTOM";
            case 3:
                return "ANAGLYPH RED/CYAN";
            default:
                Checks.fail("Unexpected condition");
        }
        return null;
    }

    /**
     * Serves both the saved state and the arguments, which use the same keys, and enforces the
     * same invariant as setSubtitles: a null text is allowed only when the url is "cleared".
     */
    private Optional getSubtitlesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(".srt url") != null) {
            Pair<String, Serializable> pair = new Pair(savedInstanceState.getString(".srt url"),
                    BundleCompat.getSerializableCompat(savedInstanceState, ".srt text", Serializable.class));
            Checks.notNull(pair.first);
            Checks.checkArgument(pair.second != null || "cleared".equals(pair.first));
            return Optional.of(pair);
        }
        return Optional.absent();
    }

    /**
     * Shows only the last path segment of the URI; any exception during parsing yields "N/A".
     */
    private static String getFileName(String uri) {
        try {
            return Uri.parse(uri).getLastPathSegment();
        } catch (Exception e) {
            return "N/A";
        }
    }

    private static String decapitalize(String str) {
        if (str != null && !str.isEmpty()) {
            return Character.toLowerCase(str.charAt(0)) + str.substring(1);
        }
        return str;
    }

    /**
     * Formats as minutes and seconds, with hours folded into minutes. Examples: 45000 gives 45",
     * 120000 gives 2', and 3725000 gives 62'5".
     */
    private static String formatDuration(Context context, long ms) {
        if (ms == -1L) {
            return context.getString(StringIds.UNKNOWN_LENGTH);
        } else {
            int seconds = (int) (ms / 1000L);
            if (seconds < 60) {
                return seconds + "\"";
            } else {
                int minutes = seconds / 60;
                seconds %= 60;
                if (seconds == 0) {
                    return minutes + "'";
                } else {
                    return minutes + "'" + seconds + "\"";
                }
            }
        }
    }

    /**
     * Opens the subtitle picker on top of this fragment and adds it to the back stack so Back
     * returns here.
     */
    private void pickSubtitles() {
        String uri = getMediaUri(getArguments());
        Checks.notNull(uri);
        Fragment fragment = new SubtitlePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file type", "subtitles");
        bundle.putString("storage", "external");
        // The scheme test ignores case (Locale.ROOT); for file URIs the picker also gets the
        // movie's folder as a starting path.
        if (uri.toLowerCase(Locale.ROOT).startsWith("file:")) {
            File file = new File(Uri.parse(uri).getPath());
            bundle.putString("optional path", file.getParent());
        }
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(ResourceIds.FRAGMENT_CONTAINER, fragment, "pick subtitles")
                .addToBackStack(null).commit();
    }

    /**
     * Does nothing unless both the view and the activity are present. popBackStack is only
     * enqueued, so the captured view is still valid when createPlayIntent reads its spinners.
     */
    private void startMovie(long ms, int languageIndex) {
        Optional view = this.findView();
        Optional activity = this.findActivity();
        if (view.isPresent() && activity.isPresent()) {
            saveSettings();
            showLoadingDialog((Context) activity.get());
            getFragmentManager().popBackStack();
            setActionBarTitle(StringIds.MAIN_TITLE);
            startActivity(createPlayIntent((Activity) activity.get(), (View) view.get(), ms, languageIndex));
        }
    }

    /**
     * Writes both spinner positions to "basic_config" with commit, which is synchronous, before
     * the player starts.
     */
    private void saveSettings() {
        View view = getView();
        if (view != null) {
            int formatSelection = getSpinnerPosition(view, ResourceIds.FORMAT_SPINNER);
            int aspectSelection = getSpinnerPosition(view, ResourceIds.ASPECT_SPINNER);
            SharedPreferences pref = view.getContext().getSharedPreferences("basic_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("Saved aspect ratio", aspectSelection);
            editor.putInt("Saved 3D format", formatSelection);
            editor.commit();
        }
    }

    private void setupAnalyzeButton(View anchor) {
        final Button analyzeButton = anchor.findViewById(ResourceIds.ANALYZE_BUTTON);
        analyzeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyzeMedia(anchor);
            }
        });
    }

    /**
     * Computes both initial selections before filling the spinners; formatAdapter must already
     * exist.
     */
    private void setupSpinners(View view) {
        int initialFormat = loadSavedFormat(view.getContext());
        int aspectRatioSelection = formatAdapter.getSavedRatioIndex();
        setupSpinner(view, LayoutIds.ASPECT_ITEMS, ResourceIds.ASPECT_SPINNER, aspectRatioSelection);
        setupSpinner(view, LayoutIds.FORMAT_ITEMS, ResourceIds.FORMAT_SPINNER, initialFormat);
    }

    private boolean isRememberFormat(InfoStorage storage) {
        return storage.getConfigItem("debug_ui_remember_format").getBoolean();
    }

    /**
     * Shows a non-cancelable dialog that stays up until MainActivity runs the dismiss job when it
     * resumes; the host must be a MainActivity or the cast fails.
     */
    private void showLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(StringIds.LOADING);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Optional activity = this.findActivity();
        if (activity.isPresent()) {
            ((MainActivity) activity.get()).postWhenResumed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * A null view falls back to getView(), so setSubtitles can refresh the label from outside the
     * view setup. A missing or "cleared" choice shows the no-subtitles text.
     */
    private void updateSubtitleLabel(View view) {
        if (view == null) {
            view = getView();
        }
        if (view != null) {
            TextView label = view.findViewById(ResourceIds.SUBTITLE_LABEL);
            String text = selectedSubtitle != null && !"cleared".equals(selectedSubtitle.first) ?
                    getFileName((String) selectedSubtitle.first) : getString(StringIds.NO_SUBTITLES);
            label.setText(text);
        }
    }

    private void showLanguageDialog() {
        ChoiceDialogFragment dlg = new ChoiceDialogFragment();
        Bundle bundle = new Bundle();
        // The track list travels to the choice dialog as its "choices" argument.
        bundle.putSerializable("choices", (Serializable) audioTracks);
        dlg.setArguments(bundle);
        dlg.show(getFragmentManager(), "languages");
    }

    /**
     * Only stores the index; it is used when play is next pressed.
     */
    public void setSelectedLanguage(int language) {
        this.selectedLanguage = language;
    }

    /**
     * Applies the same invariant as getSubtitlesFromBundle, then refreshes the label right away.
     */
    public void setSubtitles(String uri, Serializable artifact) {
        Checks.notNull(uri);
        Checks.checkArgument(artifact != null || uri.equals("cleared"));
        selectedSubtitle = new Pair<>(uri, artifact);
        updateSubtitleLabel(null);
    }

    /**
     * Pops this fragment and restores the main title, yet always returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (findActivity().isPresent()) {
            getFragmentManager().popBackStack();
            setActionBarTitle(StringIds.MAIN_TITLE);
        }
        return false;
    }

    /**
     * Dispatches on the tag set in onCreateView; any other tag is ignored, and a view with no tag
     * would fail on equals.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals("play")) {
            play(selectedLanguage);
        } else if (tag.equals("subtitles")) {
            pickSubtitles();
        } else if (tag.equals("languages")) {
            showLanguageDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Created first because setupSpinners and later the play path depend on it.
        formatAdapter = new FormatAdapter(parent.getContext());
        Bundle bundle = getArguments();
        Checks.notNull(bundle);
        Logger.debug("MovieFormatFragment", "uri: " + getMediaUri(bundle));
        Logger.debug("MovieFormatFragment", ":movie-length" + bundle.getLong(":movie-length"));
        // The optional track list is expected to hold Strings, since each item is cast to String
        // for logging.
        List audioTracksTmp = (List) BundleCompat.getSerializableCompat(bundle, ":audio-tracks", Serializable.class);
        if (audioTracksTmp != null) {
            Iterator iterator = audioTracksTmp.iterator();

            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                Logger.debug("MovieFormatFragment", "Audio track -> " + item);
            }
        }

        this.audioTracks = audioTracksTmp;
        if (this.audioTracks == null) {
            // Replacing a missing list with an empty one lets the size switch and the language
            // dialog work without null checks.
            this.audioTracks = new Vector(0);
        }

        View view = inflater.inflate(ViewIds.FRAGMENT_LAYOUT, parent, false);
        FloatingActionButton playButton = view.findViewById(ResourceIds.PLAY_BUTTON);
        playButton.setTag("play");
        playButton.setOnClickListener(this);
        ImageButton subtitlesButton = view.findViewById(ResourceIds.SUBTITLES_BUTTON);
        subtitlesButton.setTag("subtitles");
        subtitlesButton.setOnClickListener(this);
        ImageButton languagesButton = view.findViewById(ResourceIds.LANGUAGES_BUTTON);
        languagesButton.setTag("languages");
        // With no tracks the button gets an icon and stays clickable; with exactly one track it is
        // hidden; with two or more it is clickable.
        switch (this.audioTracks.size()) {
            case 0:
                languagesButton.setImageResource(DrawableIds.LANGUAGES_ICON);
                languagesButton.setOnClickListener(this);
                break;
            case 1:
                languagesButton.setVisibility(View.GONE);
                break;
            default:
                languagesButton.setOnClickListener(this);
        }

        // Consume all touches so they don't reach the views underneath
        View touchOverlay = view.findViewById(ResourceIds.TOUCH_OVERLAY);
        touchOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Debug options may force a start offset or skip straight to the language dialog.
        this.seekMillis = DebugOptions.getMovieSeekMillisecondsOrNull();
        boolean skipFormat = DebugOptions.skipFormatSelection();
        Checks.notNull(Uri.parse(getMediaUri(bundle)));
        // The language comes only from saved state; the arguments are not consulted, so a first
        // launch starts at -1.
        selectedLanguage = getLanguageIndex(savedInstanceState);
        // A subtitle choice in the saved state wins over one passed in the arguments; with
        // neither, the field stays null.
        Optional<Pair> savedSubtitle = getSubtitlesFromBundle(savedInstanceState);
        if (savedSubtitle.isPresent()) {
            selectedSubtitle = savedSubtitle.get();
        } else {
            selectedSubtitle = (Pair) getSubtitlesFromBundle(getArguments()).orNull();
        }
        showMovieInfo(view);
        updateSubtitleLabel(view);
        setupSpinners(view);
        setupAnalyzeButton(view);
        if (skipFormat) {
            showLanguageDialog();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset on every resume because onBackPressed and startMovie switch it to the
        // main title.
        setActionBarTitle(StringIds.MOVIE_FORMAT_TITLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedSubtitle != null) {
            // Uses the keys getSubtitlesFromBundle reads, so a recreated fragment keeps a
            // "cleared" choice as well as a chosen file.
            outState.putString(".srt url", (String) selectedSubtitle.first);
            outState.putSerializable(".srt text", (Serializable) selectedSubtitle.second);
        }
        outState.putInt("launguageSelected", selectedLanguage);
    }

}
