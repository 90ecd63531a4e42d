/*
 * Plays the movie flow end to end in Robolectric: a fake MediaStore provider and files in a
 * temporary folder supply the movie tree, and MovieProbeTest's player shadows give each movie its
 * size, length and tracks. A test opens the movie list from the drawer or through a VIEW intent,
 * reaches the "pick format" fragment, changes subtitles, audio track, format and aspect there, and
 * checks the intent that starts CardboardTheaterActivity. The static helpers list, index, click
 * and text are public so other tests can browse the same lists. Lists load asynchronously, so each
 * step waits on Waits.waitFor before it touches a view.
 */
package it.tornevia.apps.cardboardcinema;

import static it.tornevia.apps.cardboardcinema.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.ResourceIds;
import app.core.StringIds;
import app.media.Media;

import it.tornevia.lib.cjutils.fileutils.MovieProbeTest;
import it.tornevia.lib.cjutils.fileutils.MovieTreeTest;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import playback.PlaybackStore;

// The movie flow from the app's start: check the picked movie, choose the format, subtitles and track, play.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MovieProbeTest.ShadowProbedPlayer.class, MovieProbeTest.ShadowAudioTrackInfo.class})
public class MoviesFlowTest {
    // A new folder per test, deleted afterwards, under which every movie and subtitle is created.
    @Rule public TemporaryFolder storage = new TemporaryFolder();
    File movies, action;

    static void insert(File file, String mime) {
        // The file's hashCode serves as its row id in the fake MediaStore, so each path gets a
        // stable id.
        MovieTreeTest.insert(file.hashCode(), file.getPath(), mime);
    }

    static MediaPlayer.TrackInfo track(int type, String language) {
        // A track of the given type and language, with its other two values set to 0.
        return MovieProbeTest.track(type, language, 0, 0);
    }

    // As the drawer's "Movies" row opens it.
    public static ListView openMovies(MainActivity activity) throws InterruptedException {
        ListView drawer = activity.findViewById(ResourceIds.drawer_list);
        // Drawer row 1 is Movies; idling runs the fragment transaction before the fragment is
        // looked up by its tag.
        drawer.performItemClick(null, 1, drawer.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity.getSupportFragmentManager().findFragmentByTag("movies"));
    }

    public static ListView list(Fragment fragment) throws InterruptedException {
        // The fragment's view and the list's adapter appear only after the listing has loaded, so
        // both are waited for.
        waitFor(() -> fragment.getView() != null && ((ListView) fragment.getView().findViewById(ResourceIds.fileList)).getAdapter() != null);
        return fragment.getView().findViewById(ResourceIds.fileList);
    }

    public static int index(ListView list, String name) {
        // Rows are Maps whose "name" is the name shown, without an extension for movies; a name
        // not listed throws at once.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(((Map) list.getAdapter().getItem(i)).get("name"))) return i;
        throw new AssertionError(name + " not listed");
    }

    public static View click(ListView list, String name) {
        int i = index(list, name);
        // The row is built and passed to performItemClick, so listeners that read the clicked view
        // receive a real row.
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, list.getAdapter().getItemId(i));
        return row;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        // Registers the fake store under the MediaStore authority, so the app's media queries
        // reach it.
        Robolectric.setupContentProvider(MovieTreeTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        // Drops listings cached by earlier tests, which would otherwise hide this test's files.
        TreeViewAdapterFactory.clearContentCache();
        movies = storage.newFolder("Movies");
        action = storage.newFolder("Movies", "Action");
        insert(new File(action, "a.mp4"), "video/mp4");
        insert(new File(movies, "b.mov"), "video/quicktime");
        // A movie outside Movies, in its own Download folder.
        insert(storage.newFolder("Download").toPath().resolve("c.mp4").toFile(), "video/mp4");
        // One cue from 1.000 s to 2.500 s; the second file has the same timing with different
        // text.
        String srt = "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n";
        Files.write(new File(action, "a.srt").toPath(), srt.getBytes());
        Files.write(new File(action, "other.srt").toPath(), srt.replace("Hello", "Other").getBytes());
        // The subtitles are written to disk to be parsed and inserted in the store to be listed.
        insert(new File(action, "a.srt"), "application/x-subrip");
        insert(new File(action, "other.srt"), "application/x-subrip");
    }

    @Test
    public void pickedMovieIsCheckedThenPlaysWithTheChosenFormatRatioTrackAndSubtitles() throws Exception {
        String movie = new File(action, "a.mp4").getPath();
        MovieProbeTest.ShadowProbedPlayer.width = 1920;
        MovieProbeTest.ShadowProbedPlayer.height = 1080;
        MovieProbeTest.ShadowProbedPlayer.tracks = new MediaPlayer.TrackInfo[] {track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, null),
                track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng"), track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "ita")};
        // 5400000 ms gives the length shown as 90'.
        MovieProbeTest.registerMovie(movie, 5400000, true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMovies(activity);
        // The tree is walked folder by folder from Movies to the movie, which is listed by name
        // without its extension.
        click(list, "Movies");
        click(list, "Action");
        click(list, "a");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("pick format") != null
                && activity.getSupportFragmentManager().findFragmentByTag("pick format").getView() != null);
        View format = activity.getSupportFragmentManager().findFragmentByTag("pick format").getView();
        assertEquals("1920x1080", text(format, ResourceIds.RESOLUTION_TEXT));
        assertEquals("90'", text(format, ResourceIds.LENGTH_TEXT));
        assertEquals("a.mp4", text(format, ResourceIds.FILE_NAME_TEXT));
        // With no subtitles chosen yet, the format screen already shows a.srt, the file in the
        // movie's folder with the movie's base name.
        assertEquals("a.srt", text(format, ResourceIds.SUBTITLE_LABEL));

        // subtitles: the picker opens at the movie's folder and attaches the parsed file
        format.findViewById(ResourceIds.SUBTITLES_BUTTON).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("pick subtitles") != null);
        click(list(activity.getSupportFragmentManager().findFragmentByTag("pick subtitles")), "other");
        // The label changes only once the chosen file has been read, so the test waits for it.
        waitFor(() -> text(format, ResourceIds.SUBTITLE_LABEL).equals("other.srt"));

        format.findViewById(ResourceIds.LANGUAGES_BUTTON).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the languages dialog is the second audio track, Italian, which reaches the
        // scene as audio track 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((Spinner) format.findViewById(ResourceIds.FORMAT_SPINNER)).setSelection(1);
        ((Spinner) format.findViewById(ResourceIds.ASPECT_SPINNER)).setSelection(6);

        Uri uri = Uri.fromFile(new File(movie));
        // The proxy Media returns the URI for getUri and 125000 for every other method, so a
        // 125-second position is saved for this movie.
        PlaybackStore.savePosition(activity, (Media) Proxy.newProxyInstance(Media.class.getClassLoader(), new Class[] {Media.class},
                (proxy, method, args) -> method.getName().equals("getUri") ? uri : (Object) 125000L));
        format.findViewById(ResourceIds.PLAY_BUTTON).performClick();
        AlertDialog resume = ShadowAlertDialog.getLatestAlertDialog();
        // A saved position makes Play ask first; 125000 ms is 2 minutes and 5 seconds, the two
        // numbers in the message.
        assertEquals(activity.getString(StringIds.DURATION_MINUTES, 2, 5), shadowOf(resume).getMessage());
        // Accepting resumes from the saved position, which the theater receives as MEDIA_TIME.
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent theater = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardboardTheaterActivity.class.getName(), theater.getComponent().getClassName());
        assertEquals(125000L, theater.getLongExtra("MEDIA_TIME", 0));
        // The scene carries everything chosen on the format screen; toMap exposes it under string
        // keys.
        SceneParameters scene = (SceneParameters) theater.getSerializableExtra("scene_parameters");
        Map params = scene.toMap();
        assertEquals("SBS", params.get("stereo_type"));
        assertEquals(2f, (Float) params.get("ratio"), 0f);
        assertEquals(1, params.get("audio track"));
        assertEquals(true, params.get("show_subtitles"));
        assertNotNull(scene.getSubtitleSettings().getSubtitles().orNull());
        // The playback settings' current entry is the picked movie's file URI.
        assertEquals(uri.toString(), scene.getPlaybackSettings().current());
    }

    // Subtitles cleared in the picker stay cleared when the format screen is recreated, e.g. on rotation.
    @Test
    public void clearedSubtitlesSurviveTheScreensRecreation() throws Exception {
        File movie = new File(action, "a.mp4");
        MovieProbeTest.ShadowProbedPlayer.width = 1920;
        MovieProbeTest.ShadowProbedPlayer.height = 1080;
        // No tracks are needed here, only the subtitle label.
        MovieProbeTest.ShadowProbedPlayer.tracks = new MediaPlayer.TrackInfo[0];
        MovieProbeTest.registerMovie(movie.getPath(), 5400000, true);
        // A VIEW intent with the movie opens the format screen directly, without the drawer.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(movie))).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        waitFor(() -> manager.findFragmentByTag("pick format") != null && manager.findFragmentByTag("pick format").getView() != null);
        manager.findFragmentByTag("pick format").getView().findViewById(ResourceIds.SUBTITLES_BUTTON).performClick();
        waitFor(() -> manager.findFragmentByTag("pick subtitles") != null);
        // The picker's Menu.FIRST item clears the subtitles, as the method's comment describes.
        shadowOf(controller.get()).clickMenuItem(Menu.FIRST);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity rebuilds the fragments from saved state, so a label that came
        // only from the view would be lost.
        controller.recreate();
        View format = controller.get().getSupportFragmentManager().findFragmentByTag("pick format").getView();
        assertEquals(controller.get().getString(StringIds.NO_SUBTITLES), text(format, ResourceIds.SUBTITLE_LABEL));
    }
}
