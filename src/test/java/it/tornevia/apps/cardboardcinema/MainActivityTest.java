/*
 * Starts MainActivity the way the system would and checks the app-level behaviour around it:
 * drawer navigation with fragment tags and toolbar titles, back-press handling, the welcome and
 * update dialogs kept in the basic_config preferences, the frame cache's response to onTrimMemory,
 * concurrent first loading of the options storage, opening a movie sent by another app, the crash
 * report path through SendLogs, and the debug broadcast receiver. Every test builds its own
 * activity through start, which also idles the main looper so posted work has run before anything
 * is checked.
 */
package it.tornevia.apps.cardboardcinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.core.LayoutIds;
import app.core.ResourceIds;
import it.tornevia.apps.cardboardcinema.debug.DebugTestReceiver;
import it.tornevia.apps.cardboardcinema.debug.SendLogs;
import it.tornevia.lib.cjutils.fileutils.MovieProbeTest;
import it.tornevia.lib.configuration.InfoStorage;

// The app's own start: CardboardTheaterApp, then MainActivity with its drawer.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume; idling then runs what those
        // steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        // The fragment now shown in the content frame, whose tag names the screen.
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds.content_frame);
    }

    private static String title(MainActivity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(ResourceIds.toolbar)).getTitle());
    }

    @Test
    public void startsOnTheHomePageAndTheDrawerShowsEachScreen() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        WebView home = (WebView) current(activity).getView();
        assertEquals("file:///android_asset/www/home.html", shadowOf(home).getLastLoadedUrl());
        assertEquals("Home", title(activity));

        ListView drawer = activity.findViewById(ResourceIds.drawer_list);
        // Each row holds a drawer position, the expected fragment tag and the toolbar title;
        // ending on Home checks the way back as well.
        String[][] rows = {{"1", "movies", "Movies"}, {"3", "options", "Options"}, {"5", "info", "Info"},
                {"6", "credits", "Credits"}, {"7", "version", "Version"}, {"0", "home", "Home"}};
        for (String[] row : rows) {
            int position = Integer.parseInt(row[0]);
            drawer.performItemClick(null, position, drawer.getAdapter().getItemId(position));
            ShadowLooper.idleMainLooper();
            assertEquals(row[1], current(activity).getTag());
            assertEquals(row[2], title(activity));
        }
        // Position 8 closes the app rather than showing a screen.
        drawer.performItemClick(null, 8, drawer.getAdapter().getItemId(8));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        // The first press only warns; the activity keeps running until the second.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWelcomeDialogShowsOnce() {
        start(new Intent(Intent.ACTION_MAIN));
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(welcome);
        assertTrue(welcome.isShowing());
        welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clears the latest dialog Robolectric recorded, so the null check that follows concerns
        // only the second start.
        ShadowAlertDialog.reset();
        start(new Intent(Intent.ACTION_MAIN));
        // Pressing OK was stored in the preferences, which are kept between the two activities of
        // this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUpdateShowsItsVersionMessageAndOkStoresTheVersion() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("basic_config", 0);
        // Marks the preference dialog as shown and the last opened version as 0, so the dialog
        // expected is the update message at index 1 of versionMessages.
        prefs.edit().putBoolean("Preference shown", true).putInt("Last opened version", 0).commit();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getResources().getStringArray(LayoutIds.versionMessages)[1], shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // OK records the version that is now open.
        assertEquals(1, prefs.getInt("Last opened version", -1));
    }

    // The frame cache keeps what fits its size when the app goes to the background, and is emptied when memory runs low.
    @Test
    public void theFrameCacheIsTrimmedInTheBackgroundAndEmptiedWhenMemoryRunsLow() throws Exception {
        CardboardTheaterApp app = (CardboardTheaterApp) RuntimeEnvironment.getApplication();
        File frame = new File(app.getCacheDir(), "frames/movie_0.jpg");
        frame.getParentFile().mkdirs();
        // A 16-byte file under frames/ in the cache directory.
        Files.write(frame.toPath(), new byte[16]);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Trimming runs on a thread named trim-frame-cache; waiting until no such thread exists
        // makes the check below run after the trim, and a file this small still fits in the cache.
        Waits.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("trim-frame-cache")));
        assertTrue(frame.exists());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // The critical level removes everything, so the wait ends only once the file is gone.
        Waits.waitFor(() -> !frame.exists());
    }

    // At start the frame cache's eviction thread begins loading the options and the first screen asks for them
    // meanwhile: each gets the one storage, with the saved options loaded.
    @Test
    public void theOptionsAskedFromTwoThreadsAtOnceAreLoadedOnceAndFully() throws Exception {
        ((CardboardTheaterApp) RuntimeEnvironment.getApplication()).loadStorage();
        CardboardTheaterApp.getStorage().changeConfigValueForKey("audio_buffer", 500);
        // Saving first means a fresh load must come back with 500 rather than the default.
        CardboardTheaterApp.getStorage().save();
        Field storage = CardboardTheaterApp.class.getDeclaredField("storage");
        storage.setAccessible(true);
        // Clearing the static field forces the next getStorage call to create and load the storage
        // again.
        storage.set(null, null);
        InfoStorage[] eviction = new InfoStorage[1];
        Thread thread = new Thread(() -> eviction[0] = CardboardTheaterApp.getStorage());
        thread.start();
        while (storage.get(null) == null) Thread.onSpinWait();
        // The value read here must already be the saved one: an instance published before its
        // options were loaded would fail this check.
        assertEquals(500, CardboardTheaterApp.getStorage().getConfigItem("audio_buffer").getInteger());
        thread.join();
        // Both threads must get the same instance, so the storage is created only once.
        assertSame(CardboardTheaterApp.getStorage(), eviction[0]);
    }

    @Test
    @Config(shadows = MovieProbeTest.ShadowProbedPlayer.class)
    public void aMovieFromAnotherAppOpensTheFormatCheck() throws Exception {
        Uri movie = Uri.parse("file:///sdcard/Movies/film.mp4");
        MovieProbeTest.ShadowProbedPlayer.width = 1280;
        MovieProbeTest.ShadowProbedPlayer.height = 720;
        MovieProbeTest.ShadowProbedPlayer.tracks = new MediaPlayer.TrackInfo[0];
        // 5400000 ms is a 90-minute movie.
        MovieProbeTest.registerMovie(movie.getPath(), 5400000, true);
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, movie));
        // A VIEW intent carrying a movie skips the drawer and, once probed, opens the format
        // screen.
        Waits.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("pick format") != null);
    }

    @Test
    public void anUncaughtExceptionReachesTheCrashReport() {
        try {
            // The app's handler is called directly; a NullPointerException thrown further down the
            // handler chain is caught and ignored, and only the report that was started is
            // checked.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (NullPointerException noDefaultHandlerHere) {
        }
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("it.tornevia.apps.cardboardcinema.SEND_LOG", report.getAction());
        assertTrue(report.getStringExtra("REPORT CONTENT").contains("boom"));

        // The report intent carries only an action, so it is given SendLogs as its class before
        // that activity is built from it.
        report.setClass(RuntimeEnvironment.getApplication(), SendLogs.class);
        SendLogs sendLogs = Robolectric.buildActivity(SendLogs.class, report).setup().get();
        sendLogs.findViewById(app.core.ResourceIds.report_send).performClick();
        Intent chooser = shadowOf(sendLogs).getNextStartedActivity();
        // The send button starts a chooser whose EXTRA_INTENT is the email carrying the report.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Message: boom"));
    }

    @Test
    public void theDebugReceiverAnswersAQuery() {
        new DebugTestReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("query", "ping"));
        // No activity was started in this test, so the reply reports activity_alive=false.
        assertEquals("pong activity_alive=false", ShadowLog.getLogsForTag("VRTheater_Debug").get(0).msg);
    }
}
