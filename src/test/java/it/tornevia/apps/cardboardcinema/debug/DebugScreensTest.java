/*
 * Starts the app under chosen debug options and follows each activity it hands off to, from
 * MainActivity through the log viewer and the shader check and back, checking what each screen
 * shows or saves. startWith rewrites the options and resets the process-wide state that gates the
 * debug start. next takes the intent an activity just started and builds that activity from it.
 * releaseOptions puts the release options back after each test. The crash report's link handling
 * is checked on its own.
 */
package it.tornevia.apps.cardboardcinema.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLES20;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import app.core.DebugOptionsTest;
import app.core.ResourceIds;

import clojure.lang.RT;

import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.vrtheater.DebugOptions;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

// The debug screens that the debug options file opens at the app's start: the log viewer, then the shader check.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DebugScreensTest.GlExtensions.class)
public class DebugScreensTest {
    /**
     * Clojure namespace whose "configuration" var holds the options in force; its
     * "release-configuration" var holds the values restored after each test.
     */
    private static final String NS = "it.tornevia.vrtheater.debug-options";

    // The host's answer that Robolectric leaves out: the GL extensions.
    @Implements(GLES20.class)
    public static class GlExtensions extends ShadowGLES20 {
        /**
         * Answers every glGetString query with the same string, whatever name is asked for, so a
         * lookup of that extension in the extension list finds it.
         */
        @Implementation
        protected static String glGetString(int name) {
            return "GL_OES_EGL_image_external";
        }
    }

    // A new start of the app with this debug options file, past the welcome: the file is read and the debug start
    // done once a process, so both are set afresh here.
    private static MainActivity startWith(String options) throws Exception {
        // Order matters: the file must hold the new options before readConfigurationFile parses it
        // into the configuration var two lines below.
        DebugOptionsTest.configurationFile(options);
        DebugOptions.showLogs();
        RT.var(NS, "configuration").bindRoot(DebugOptionsTest.readConfigurationFile());
        // debugStartDone is a static flag of MainActivity, so an earlier test in the same process
        // can leave it true; reflection sets it back to false so this start runs the debug screens
        // again.
        Field debugStartDone = MainActivity.class.getDeclaredField("debugStartDone");
        debugStartDone.setAccessible(true);
        debugStartDone.set(null, false);
        RuntimeEnvironment.getApplication().getSharedPreferences("basic_config", 0).edit()
                .putBoolean("Preference shown", true).putInt("Last opened version", 1).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent from Robolectric's queue for that activity and fails unless it
     * names the expected class. It then builds and sets up that activity with the same intent, so
     * the chain can be followed screen by screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A var root is process-wide, so without this one test's debug options would reach the tests
     * after it.
     */
    @After
    public void releaseOptions() {
        RT.var(NS, "configuration").bindRoot(RT.var(NS, "release-configuration").deref());
    }

    @Test
    public void theLogViewerSavesWhatItShowsThenGoesOnToTheMainScreen() throws Exception {
        // MainActivity finishing right after setup shows it handed over to the log viewer instead
        // of staying open.
        MainActivity main = startWith("{:show-logs true}");
        assertTrue(main.isFinishing());
        ShowLogs logs = next(main, ShowLogs.class);
        String shown = ((TextView) logs.findViewById(ResourceIds.log_text)).getText().toString();
        assertTrue(shown.startsWith("The logs could not be read")); // no logcat on this host

        // Saving must write exactly the shown text to Download/ccinema/logs.txt under external
        // storage, compared as UTF-8.
        logs.findViewById(ResourceIds.log_save).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/ccinema/logs.txt");
        assertEquals(shown, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        logs.findViewById(ResourceIds.log_continue).performClick();
        next(logs, MainActivity.class);
    }

    @Test
    public void theShaderCheckCompilesEachProgramOfTheScene() throws Exception {
        ShowLogs logs = next(startWith("{:show-logs true :compile-sample-shaders true}"), ShowLogs.class);
        logs.findViewById(ResourceIds.log_continue).performClick();
        CompileShaders check = next(logs, CompileShaders.class);
        String report = ((TextView) check.findViewById(ResourceIds.shader_log)).getText().toString();
        // Splitting at a marker and subtracting one counts its occurrences: a report holding
        // "Found a model" twice, with text after the last, splits into three pieces, giving 2.
        int models = report.split("Found a model").length - 1;
        assertTrue(models > 1);
        // Equal counts of found models and "Success!" lines, with no "ERROR" anywhere, means every
        // program listed compiled.
        assertEquals(models, report.split("Success!").length - 1);
        assertFalse(report.contains("ERROR"));

        check.findViewById(ResourceIds.log_continue).performClick();
        next(check, MainActivity.class);
    }

    // A link in the crash report opens in the viewer the system picks, and the report's own view stays on the report.
    @Test
    public void aLinkInTheCrashReportOpensOutsideItsView() {
        SendLogs report = Robolectric.buildActivity(SendLogs.class).setup().get();
        WebView view = report.findViewById(ResourceIds.report_page);
        // A true return means the WebView does not load the link itself; the activity starts a
        // view intent carrying the same link instead, checked next.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/help"));
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/help", opened.getDataString());
    }
}
