/*
 * Tests the debug options namespace through Clojure's RT. Before each test a worker thread calls
 * DebugOptions.logsShown, which loads the namespace, and the result is kept for the test thread.
 * Tests then check the release values with no file present, or write the EDN file with
 * configurationFile and rerun the namespace's read function through readConfigurationFile to see
 * what it accepts, drops and writes back.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Environment;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

import it.tornevia.vrtheater.DebugOptions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// The debug options namespace: the EDN file under <external>/Download/ccinema, its release defaults, and the Logger that follows them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugOptionsTest {
    /**
     * Namespace name used with RT.var to look up both the read function and the
     * release-configuration var.
     */
    private static final String NS = "it.tornevia.vrtheater.debug-options";

    /**
     * Written by the worker thread; the join in callFromAWorkerThread makes the value visible to
     * the test thread.
     */
    private String logsShown;

    /**
     * Keywords with no namespace, matching keys such as :skip-format-selection in the EDN file.
     */
    private static Keyword key(String name) {
        return RT.keyword(null, name);
    }

    public static File configurationFile(String content) throws Exception {
        // Creates the parent folders first, because Files.write does not, and replaces any content
        // an earlier call left.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/ccinema/debug_options.edn");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    // what the namespace runs as it loads
    public static IPersistentMap readConfigurationFile() {
        // Invokes the var with no arguments; the cast expects the function to return a map.
        return (IPersistentMap) ((IFn) RT.var(NS, "read-configuration-file!").deref()).invoke();
    }

    // the namespace loads with the first call, from whichever thread logs first
    @Before
    public void callFromAWorkerThread() throws Exception {
        Thread worker = new Thread(() -> logsShown = DebugOptions.logsShown());
        worker.start();
        // Waiting here means logsShown is already set when any test starts.
        worker.join();
    }

    @Test
    public void withoutFileTheReleaseOptionsHoldAndLoggerShowsWarningsAndErrors() {
        assertEquals("we", logsShown);
        assertFalse(DebugOptions.skipFormatSelection());
        assertNull(DebugOptions.getMovieSeekMillisecondsOrNull());
        // The release default is a boxed Integer of 10000, so the assertion compares Integer
        // values.
        assertEquals(Integer.valueOf(10000), DebugOptions.forceGLSLReportDelayMilliseconds());

        Logger.debug("DebugOptionsTest", "hidden");
        Logger.warn("DebugOptionsTest", "warned");
        Logger.error("DebugOptionsTest", "failed");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DebugOptionsTest");
        // Three messages were logged but the debug one is dropped, leaving the warning and the
        // error in order.
        assertEquals(2, logs.size());
        assertEquals("warned", logs.get(0).msg);
        assertEquals("failed", logs.get(1).msg);
    }

    @Test
    public void fileTurnsOptionsOnAndIsWrittenBackInFullWhenAsked() throws Exception {
        // The :unknown key is included to check that keys outside the known options are left out
        // of the result.
        File file = configurationFile("{:skip-format-selection true :movie-seek-milliseconds 5000 :write-configuration true :unknown 1}");
        IPersistentMap configuration = readConfigurationFile();
        assertEquals(Boolean.TRUE, configuration.valAt(key("skip-format-selection")));
        assertEquals(Integer.valueOf(5000), configuration.valAt(key("movie-seek-milliseconds")));
        assertFalse(configuration.containsKey(key("unknown")));

        // the file now lists every option, the request cleared
        assertEquals(configuration.assoc(key("write-configuration"), Boolean.FALSE), readConfigurationFile());
        assertEquals(true, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(":logging-path"));
    }

    @Test
    public void badFileFallsBackToReleaseOptions() throws Exception {
        // Captured before writing the bad files, to compare each fallback against it.
        Object release = RT.var(NS, "release-configuration").deref();
        // An unterminated map and, two lines on, a vector instead of a map: each read returns the
        // release map.
        configurationFile("{:skip-format-selection");
        assertEquals(release, readConfigurationFile());
        configurationFile("[:skip-format-selection true]");
        assertEquals(release, readConfigurationFile());
    }
}
