package app.format;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.core.BundleCompat;
import app.core.Logger;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import util.Checks;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.BaseFragment;
import it.tornevia.lib.cjutils.fileutils.MovieProbedListener;
import it.tornevia.lib.cjutils.fileutils.Utils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import navigation.BackPressHandler;
import stereo.MediaList;
import subtitleview.SubtitleListener;
import subtitleview.SubtitleLoadResult;
import subtitleview.SubtitleLoader;

public class MovieCheckerFragment extends BaseFragment implements BackPressHandler, MovieProbedListener, SubtitleListener {

    private static final String TAG = "MovieCheckerFragment";

    private String movieUri;
    private String subtitleUrl;
    private Serializable subtitleText;
    private Map probeResult;
    // Set when the result could not be shown right away; replayed from onResume
    private boolean dataReturnDelayed;
    private boolean reportDelayed;

    private void startSubtitleSearch() {
        if (isAutodetectEnabled()) {
            checkSubtitles();
        } else {
            onSubtitlesLoaded(new SubtitleLoadResult());
        }
    }

    private boolean isAutodetectEnabled() {
        return CardboardTheaterApp.getStorage().getConfigItem("matching_subs_autodetect").getBoolean();
    }

    /**
     * While paused, only the flag is set and onResume calls this again. The snackbar goes on the
     * parent view because this fragment has just been popped.
     */
    private void reportUnreadableMovie() {
        if (!isPaused()) {
            Logger.debug(TAG, "Reporting the inability to read the movie");
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
                View parent = (View) getView().getParent();
                Snackbar.make(parent, StringIds.unreadableMovieMessage, Snackbar.LENGTH_INDEFINITE).show();
            }
            reportDelayed = false;
            return;
        }
        Logger.debug(TAG, "The report for the movie incompatibility has been delayed");
        reportDelayed = true;
    }

    private void checkSubtitles() {
        Logger.debug(TAG, "checkSubtitles()");
        Optional optional = optionalRootView();
        if (optional.isPresent()) {
            ((TextView) ((View) optional.get()).findViewById(ResourceIds.statusText)).setText(StringIds.checkingSubtitles);
        }
        Checks.checkNotNull(this.movieUri);
        new SubtitleLoader(this).loadAsync(this.movieUri);
    }

    private static String readMediaList(Bundle bundle) {
        return ((MediaList) BundleCompat.getSerializableCompat(bundle, "MovieCheckerFragment.MediaList", MediaList.class)).current();
    }

    /**
     * Replaces this fragment with MovieFormatFragment on the back stack. The flag is cleared only
     * once the transaction is issued, so with no fragment manager onResume retries.
     */
    private void returnMovieData() {
        if (!isPaused()) {
            Logger.debug(TAG, "About to return the data for the movie");
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
                MovieFormatFragment movieFormatFragment = new MovieFormatFragment();
                movieFormatFragment.setArguments(buildResultBundle());
                fragmentManager.beginTransaction().add(ResourceIds.fragmentContainer, movieFormatFragment, "pick format").addToBackStack(null).commit();
                dataReturnDelayed = false;
            }
            return;
        }
        Logger.debug(TAG, "data return for the movie delayed");
        dataReturnDelayed = true;
    }

    private boolean isProbeValid(Map map) {
        // A probe counts as valid only if the map exists, has no ":error" value and has a ":uri".
        return (map == null || map.get(":error") != null || map.get(":uri") == null) ? false : true;
    }

    /**
     * Must run only after a valid probe. Subtitle URL and text are either both set or both unset,
     * so the ".srt" keys are written together or not at all.
     */
    private Bundle buildResultBundle() {
        Checks.checkState(this.probeResult != null);
        Checks.checkState(this.movieUri != null);
        Checks.checkState((this.subtitleUrl != null) == (this.subtitleText != null));
        MediaList mediaList = (MediaList) BundleCompat.getSerializableCompat(getArguments(), "MovieCheckerFragment.MediaList", MediaList.class);
        Map map = this.probeResult;
        Bundle bundle = new Bundle();
        bundle.putSerializable("MovieFormatFragment.MediaList", mediaList.withItem(this.movieUri));
        List list = (List) map.get(":frame-size");
        // ":frame-size" is read as a list of at least two Integers.
        bundle.putIntArray(":frame-size", new int[]{((Integer) list.get(0)).intValue(), ((Integer) list.get(1)).intValue()});
        // The length arrives as an Integer and is widened to long.
        bundle.putLong(":movie-length", ((Integer) map.get(":movie-length")).intValue());
        bundle.putSerializable(":audio-tracks", (Serializable) map.get(":audio-tracks"));
        if (this.subtitleUrl != null) {
            bundle.putString(".srt url", this.subtitleUrl);
            bundle.putSerializable(".srt text", this.subtitleText);
        }
        return bundle;
    }

    @Override
    public boolean onBackPressed() {
        if (optionalParent().isPresent()) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
        return false;
    }

    @Override
    public void onSubtitlesLoaded(SubtitleLoadResult subtitleLoadResult) {
        Logger.debug(TAG, "srt parsed");
        if (isFinished()) {
            Logger.debug(TAG, "SearchAsyncTask onPostExecute came late");
        } else {
            Logger.debug(TAG, "SearchAsyncTask onPostExecute with a live fragment");
            if (subtitleLoadResult != null && !subtitleLoadResult.isEmpty()) {
                this.subtitleUrl = subtitleLoadResult.getPath();
                this.subtitleText = subtitleLoadResult.getSubtitles();
            }
            returnMovieData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(ViewIds.movieChecker, viewGroup, false);
        // Starts the probe each time the view is created; the result comes back through
        // onMovieProbed.
        Utils.getMovieInfo(viewGroup.getContext(), readMediaList(getArguments()), this);
        Logger.debug(TAG, "at the end of onCreateView");
        return rootView;
    }

    @Override
    public void onMovieProbed(String str, Map map) {
        if (!isFinished()) {
            // Probe results must be handled on the main thread, checked by comparing thread names.
            Checks.checkEquals(Thread.currentThread().getName(), Looper.getMainLooper().getThread().getName());
            Logger.debug(TAG, "movie probed");
            if (isProbeValid(map)) {
                Logger.debug(TAG, "no error, about to check the subtitles");
                this.movieUri = (String) map.get(":uri");
                this.probeResult = map;
                // movieUri must be set before this, because checkSubtitles requires it.
                startSubtitleSearch();
                return;
            }
            reportUnreadableMovie();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(StringIds.movieCheckerTitle);
        // Only one deferred action is replayed per resume, and a pending data return takes
        // precedence over the unreadable-movie report.
        if (this.dataReturnDelayed) {
            Logger.debug(TAG, "dataReady about to be called from onResume");
            returnMovieData();
        } else if (this.reportDelayed) {
            Logger.debug(TAG, "unableToReadTheMovie about to be called from onResume");
            reportUnreadableMovie();
        }
    }
}
