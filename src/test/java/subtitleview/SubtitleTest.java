/*
 * Writes .srt files next to a movie name in a temporary folder and loads them through
 * SubtitleLoader, whose result is posted to the main looper, then checks the cues. SrtParser is
 * also called on strings directly, to show which blocks it drops and when it rejects a whole file.
 * SubtitleIndex is queried before, inside, at the end of and after cues. SubtitleRenderer runs
 * against a proxy Media whose position the test moves.
 */
package subtitleview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import app.media.Media;

import it.tornevia.apps.cardboardcinema.Waits;
import it.tornevia.lib.cjutils.subtitles.SrtParser;
import it.tornevia.lib.cjutils.subtitles.Subtitle;
import it.tornevia.lib.cjutils.subtitles.Subtitles;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

// Subtitles: the .srt beside a movie read by SubtitleLoader (charset detection, then SrtParser), and SubtitleIndex.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two CRLF-separated cues; the second has two text lines. 00:01:03,250 is 63 s and 250 ms,
     * i.e. 63250 ms, the key assertCue looks up.
     */
    private static final String SRT = "1\r\n00:00:01,000 --> 00:00:02,500\r\n%s\r\n\r\n"
            + "2\r\n00:01:03,250 --> 00:01:05,000\r\n%s\r\n%s\r\n\r\n";

    // As MovieCheckerFragment does: loadAsync(movie url), the result arrives on the main thread.
    private SubtitleLoadResult load(String movieName, byte[] srt, String srtName) throws Exception {
        // The .srt is written first, and the loader is given only the movie's file URI, so it must
        // find the subtitle file beside the movie by name (movie.mkv to movie.srt).
        Files.write(new File(folder.getRoot(), srtName).toPath(), srt);
        // A one-element array, so the callback lambda can store the result.
        final SubtitleLoadResult[] result = new SubtitleLoadResult[1];
        new SubtitleLoader(loaded -> result[0] = loaded).loadAsync(new File(folder.getRoot(), movieName).toURI().toString());
        Waits.waitFor(() -> result[0] != null);
        return result[0];
    }

    private static void assertCue(Subtitles subtitles, long begins, long ends, String... lines) {
        // Cues are keyed by their start in milliseconds, so a wrong start makes this null and the
        // next line fails.
        Subtitle subtitle = subtitles.subtitles.get(begins);
        assertEquals(ends, subtitle.ends);
        assertEquals(begins, subtitle.begins);
        assertArrayEquals(lines, subtitle.lines);
    }

    @Test
    public void utf8WithBomAndWindows1252AreReadAndParsed() throws Exception {
        String text = String.format(SRT, "Però è già là, perché?", "Ça reste à côté du théâtre,", "où l'été dure encore.");
        // The UTF-8 copy starts with a BOM; the windows-1252 copy below has none, so its charset
        // has to be detected from the bytes.
        byte[] utf8 = ("\uFEFF" + text).getBytes("UTF-8");
        SubtitleLoadResult result = load("movie.mkv", utf8, "movie.srt");
        assertFalse(result.isEmpty());
        assertTrue(result.getPath().endsWith("movie.srt"));
        Subtitles subtitles = (Subtitles) result.getSubtitles();
        assertEquals(2, subtitles.subtitles.size());
        assertCue(subtitles, 1000L, 2500L, "Però è già là, perché?");
        assertCue(subtitles, 63250L, 65000L, "Ça reste à côté du théâtre,", "où l'été dure encore.");

        subtitles = (Subtitles) load("film.avi", text.getBytes(Charset.forName("windows-1252")), "film.srt").getSubtitles();
        assertEquals(2, subtitles.subtitles.size());
        assertCue(subtitles, 1000L, 2500L, "Però è già là, perché?");
        assertCue(subtitles, 63250L, 65000L, "Ça reste à côté du théâtre,", "où l'été dure encore.");
    }

    @Test
    public void fileWithoutValidBlocksGivesEmptyResult() throws Exception {
        assertTrue(load("broken.mkv", "no subtitles here\nat all\n".getBytes("UTF-8"), "broken.srt").isEmpty());
        // An empty file also gives an empty result rather than a failure.
        assertTrue(load("none.mkv", new byte[0], "none.srt").isEmpty());
    }

    @Test
    public void malformedBlocksAreDroppedAndGoodOnesKept() {
        String srt = "1\n00:00:01,000 --> 00:00:02,000\nfirst\n\n"
                + "2\n00:00:0x,000 --> 00:00:04,000\nbad time\n\n"
                + "three\n00:00:05,000 --> 00:00:06,000\nbad index\n\n"
                + "4\n00:00:07,000 --> 00:00:08,000\n\n"
                + "5\n00:00:09,000 --> 00:00:10,000\nlast\n";
        String more = "\n6\n00:01:00,000 --> 00:01:01,000\nsix\n\n7\n00:01:02,000 --> 00:01:03,000\nseven\n";
        // The debug flag must not change which blocks are kept.
        for (Boolean debug : new Boolean[]{false, true}) {
            Subtitles subtitles = SrtParser.parseString(srt + more, debug);
            // Four cues are kept: 1, 5, 6 and 7. Block 2 has a bad time, block 3 a non-numeric
            // index and block 4 no text, and all three are dropped.
            assertEquals(4, subtitles.subtitles.size());
            assertCue(subtitles, 1000L, 2000L, "first");
            assertCue(subtitles, 9000L, 10000L, "last");
            assertCue(subtitles, 62000L, 63000L, "seven");
        }
        // more bad blocks than good ones: rejected
        assertNull(SrtParser.parseString(srt, false));
        // a BOM still in byte form is named and stripped
        Subtitles bytesBom = SrtParser.parseString("\u00EF\u00BB\u00BF" + srt.replaceAll("(?s)\n\n2.*\n\n5", "\n\n5"), false);
        assertEquals("UTF_8", bytesBom.bom);
        assertCue(bytesBom, 1000L, 2000L, "first");
    }

    @Test
    public void indexFindsTheLineBetweenAtAndAfterCues() {
        Subtitles subtitles = SrtParser.parseString("1\n00:00:01,000 --> 00:00:02,000\none\n\n"
                + "2\n00:00:03,000 --> 00:00:04,000\ntwo\n", false);
        SubtitleIndex index = new SubtitleIndex(subtitles);
        // Cue one spans [1000, 2000): its start is included and its end is not, so 1999 finds it
        // and 2000 does not.
        assertFalse(index.findSubtitle(500).isPresent());
        assertEquals("one", index.findSubtitle(1000).get().lines[0]);
        assertEquals("one", index.findSubtitle(1500).get().lines[0]);
        assertFalse(index.findSubtitle(2000).isPresent());
        assertFalse(index.findSubtitle(2500).isPresent());
        assertEquals("two", index.findSubtitle(3000).get().lines[0]);
        assertEquals("one", index.findSubtitle(1999).get().lines[0]);
        assertFalse(index.findSubtitle(4500).isPresent());
    }

    // As CinemaSession.initSubtitles does: the renderer polls the media's position and hands the current line's bitmap
    // (or a blank one) to its listener.
    @Test
    public void rendererShowsTheCurrentLine() {
        Subtitles subtitles = SrtParser.parseString("1\n00:00:01,000 --> 00:00:02,000\none\n", false);
        final long[] position = {500};
        // Only getPosition is answered, with the current value of position[0]; every other method
        // returns null.
        Media media = (Media) Proxy.newProxyInstance(Media.class.getClassLoader(), new Class<?>[]{Media.class},
                (proxy, method, args) -> method.getName().equals("getPosition") ? position[0] : null);
        final List<Bitmap> bitmaps = new ArrayList<>();
        SubtitleRenderer renderer = new SubtitleRenderer(RuntimeEnvironment.getApplication(), bitmaps::add, media, subtitles, 16 / 9.);
        renderer.start();
        position[0] = 1500;
        // Advancing the main looper's clock by 20 ms runs the renderer's pending work with the new
        // position, 1500 ms, inside the cue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Bitmap shown = bitmaps.get(bitmaps.size() - 1);
        // For the 16/9 ratio the bitmap is 1024 wide and 1024 / (16/9) = 576 high.
        assertEquals(1024, shown.getWidth());
        assertEquals(576, shown.getHeight());
        position[0] = 2500;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // At 2500 ms no cue is current, and the blank bitmap handed over is 1 pixel wide.
        assertEquals(1, bitmaps.get(bitmaps.size() - 1).getWidth());
        // Stopped so its work on the main looper does not outlast the test.
        renderer.stop();
    }
}
