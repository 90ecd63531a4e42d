package subtitleview;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.core.Logger;

import com.google.common.base.Optional;

import it.tornevia.lib.cjutils.subtitles.SrtParser;
import it.tornevia.lib.cjutils.subtitles.Subtitles;
import it.tornevia.vrtheater.DebugOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;

import org.mozilla.universalchardet.UniversalDetector;

public class SubtitleLoader {
    private final SubtitleListener listener;
    private final boolean showErrors;

    public SubtitleLoader(final SubtitleListener listener) {
        this.listener = listener;
        this.showErrors = shouldReportErrors();
    }

    /**
     * With readMax -1 the whole stream is read. Otherwise IOUtils.read fills the buffer until it
     * is full or the stream ends, and the result is trimmed to the count read, so a 50K file gives
     * 51200 bytes.
     */
    private static byte[] readStream(final InputStream stream, final int readMax) throws IOException {
        if (readMax == -1) {
            return IOUtils.toByteArray(stream);
        }
        final byte[] bytesRead = new byte[readMax];
        return Arrays.copyOf(bytesRead, IOUtils.read(stream, bytesRead));
    }

    /**
     * getDetectedCharset returns null when undecided; parseSrt then falls back to UTF-8.
     */
    private String detectEncoding(final byte[] subtitleFileContent) {
        UniversalDetector charsetDetector = new UniversalDetector(null);
        charsetDetector.handleData(subtitleFileContent, 0, subtitleFileContent.length);
        charsetDetector.dataEnd();
        return charsetDetector.getDetectedCharset();
    }

    /**
     * Every failure maps to absent: bad URL, IO errors, OutOfMemoryError on a huge file, and zero
     * bytes. The stream is closed on each path.
     */
    private static Optional<byte[]> downloadBytes(final String srtPath, final int readMax) {
        InputStream stream = null;
        try {
            stream = new URL(srtPath).openStream();
            final byte[] bytes = readStream(stream, readMax);
            IOUtils.closeQuietly(stream);
            return (bytes != null && bytes.length != 0) ? Optional.of(bytes) : Optional.absent();
        }
        catch (OutOfMemoryError e) {
            IOUtils.closeQuietly(stream);
            return Optional.absent();
        }
        catch (Exception ignored) {
            IOUtils.closeQuietly(stream);
            return Optional.absent();
        }
    }

    /**
     * Swaps the last extension for .srt, e.g. "movie.part1.mp4" becomes "movie.part1.srt". A path
     * with no dot gives absent.
     */
    private Optional<String> toSrtPath(final String moviePath) {
        final int lastIndex = moviePath.lastIndexOf('.');
        if (lastIndex == -1) {
            return Optional.<String>absent();
        }
        return Optional.of(moviePath.substring(0, lastIndex) + ".srt");
    }

    private SubtitleLoadResult loadSubtitles(final String moviePath) {
        final Optional<String> srtPath = toSrtPath(moviePath);
        if (srtPath.isPresent()) {
            // We first try to read only the first 80K of the file
            final Pair<Boolean, SubtitleLoadResult> attemptBounded = parseSrt(srtPath.get(), 80*1024);
            if (attemptBounded.second.isEmpty()) {
                // Nothing could be parsed from the first part, giving up
                return attemptBounded.second;
            }
            // If we parsed what we had and we read the entire file we are done
            if (attemptBounded.first) {
                return attemptBounded.second;
            }
            // The first part parsed but the file is longer: retry unbounded
            final Pair<Boolean, SubtitleLoadResult> attemptUnbounded = parseSrt(srtPath.get(), -1);
            if (attemptUnbounded.first) {
                // The second run had everything we need, even if empty.
                return attemptUnbounded.second;
            }
            return new SubtitleLoadResult();
        }
        return new SubtitleLoadResult();
    }

    /**
     * Read once, in the constructor.
     */
    private boolean shouldReportErrors() {
        // Parsing errors are reported only when the debug option for srt errors is enabled.
        return DebugOptions.showSrtParsingErrors();
    }

    private Pair<Boolean, SubtitleLoadResult> parseSrt(final String srtPath, final int readMax) {
        final Optional<byte[]> bytes = downloadBytes(srtPath, readMax);
        // A file of exactly 81920 bytes counts as not fully read, so it is fetched a second time
        // unbounded.
        final boolean readAll = (readMax == -1) || ((!bytes.isPresent()) || (bytes.get().length < readMax));
        // If we read less than our max value, the whole file was read.
        if (bytes.isPresent()) {
            try {
                String encoding = detectEncoding(bytes.get());
                // Detection runs on the same, possibly truncated, bytes that are parsed.
                final Subtitles subtitles = SrtParser.parseString(new String(bytes.get(), encoding != null ? encoding : "UTF-8"), showErrors);
                if (subtitles == null) {
                    // A null parse result is treated like a missing file.
                    return new Pair<>(readAll, new SubtitleLoadResult());
                }
                return new Pair<>(readAll, new SubtitleLoadResult(srtPath, subtitles));
            }
            catch (Exception e) {
                return new Pair<>(readAll, new SubtitleLoadResult());
            }
        }
        return new Pair<>(readAll, new SubtitleLoadResult());
    }

    /**
     * If there is no file with the correct name to be loaded as subtitles there
     * is no error, subtitles will simply not be shown.
     */
    public void loadAsync(final String fileName) {
        // Each call gets its own thread. shutdown lets the queued task finish, and then the thread
        // ends. The result is posted to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final SubtitleLoadResult result = loadSubtitles(fileName);
            handler.post(() -> {
                Logger.debug("SrtParsingTask", "SearchAsyncTask onPostExecute()");
                listener.onSubtitlesLoaded(result);
            });
        });
        executor.shutdown();
    }
}
