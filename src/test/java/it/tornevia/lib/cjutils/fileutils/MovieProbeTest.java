/*
 * Feeds Utils.getMovieInfo movies registered with Robolectric's media shadows and checks the map
 * it hands to a MovieProbedListener. The player shadow answers frame size and tracks from static
 * fields, which setUp refills before each test because one test changes them. The track-info
 * shadow exposes each track's format, so audio tracks can be described. probe waits, running the
 * main looper, until the listener holds a map, and the tests then read its :uri, :error,
 * :movie-length, :frame-size and :audio-tracks entries.
 */
package it.tornevia.lib.cjutils.fileutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import it.tornevia.apps.cardboardcinema.Waits;
import it.tornevia.lib.cjutils.Constants;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// Probing a picked movie as MovieCheckerFragment does: Utils.getMovieInfo, answered on the main thread.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {MovieProbeTest.ShadowProbedPlayer.class, MovieProbeTest.ShadowAudioTrackInfo.class})
public class MovieProbeTest {
    // Robolectric's MediaPlayer shadow, plus the frame size and tracks of the registered movie.
    @Implements(MediaPlayer.class)
    public static class ShadowProbedPlayer extends ShadowMediaPlayer {
        /**
         * Static, so every player the probe creates sees the same values.
         */
        public static int width, height;
        public static MediaPlayer.TrackInfo[] tracks;

        @Implementation protected int getVideoWidth() { return width; }
        @Implementation protected int getVideoHeight() { return height; }
        @Implementation protected MediaPlayer.TrackInfo[] getTrackInfo() { return tracks; }
    }

    // The framework hands out a track's format for text tracks only; the registered audio tracks show theirs.
    @Implements(MediaPlayer.TrackInfo.class)
    public static class ShadowAudioTrackInfo {
        @RealObject MediaPlayer.TrackInfo real;

        /**
         * Reads the format straight from the TrackInfo's mFormat field, the one track filled
         * through the constructor.
         */
        @Implementation protected MediaFormat getFormat() { return ReflectionHelpers.getField(real, "mFormat"); }
    }

    static class Listener implements MovieProbedListener {
        String uri;
        Map info;
        Thread thread;
        /**
         * Also records the calling thread, so a test can check that the callback came on the main
         * looper's thread.
         */
        public void onMovieProbed(String pURI, Map pMovieInfo) { uri = pURI; info = pMovieInfo; thread = Thread.currentThread(); }
    }

    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // as CardboardTheaterApp.onCreate and ClojureInitializationService start the app
        Utils.forceClojureInitialization();
        ShadowProbedPlayer.width = 1920;
        ShadowProbedPlayer.height = 1080;
        ShadowProbedPlayer.tracks = new MediaPlayer.TrackInfo[] {
                track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, null, 0, 0),
                track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng", 6, 1),
                track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "ita", 2, 0)};
    }

    // A key is set only when its value is given: a null language, zero channels or zero adts
    // leaves that key out, as for the video track in setUp.
    public static MediaPlayer.TrackInfo track(int type, String language, int channels, int adts) {
        MediaFormat format = new MediaFormat();
        if (language != null) format.setString(MediaFormat.KEY_LANGUAGE, language);
        if (channels > 0) format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
        if (adts > 0) format.setInteger(MediaFormat.KEY_IS_ADTS, adts);
        // The TrackInfo(int, MediaFormat) constructor is not public, so it is called reflectively.
        return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
    }

    // registers a movie of that length (ms) whose frame at a tenth of it can be extracted
    public static void registerMovie(String path, int lengthMs, boolean withFrame) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("file://" + path)), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        // The frame time is in microseconds: lengthMs * 100 equals lengthMs * 1000 / 10, so a
        // 90000 ms movie gets its frame at 9,000,000 µs, which is 9 s in.
        if (withFrame)
            ShadowMediaMetadataRetriever.addFrame(path, lengthMs * 100L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    Listener probe(String path) throws InterruptedException {
        Listener listener = new Listener();
        Utils.getMovieInfo(context, path, listener);
        // Errors also arrive as a map with :error set, so waiting on info covers both outcomes.
        Waits.waitFor(() -> listener.info != null);
        return listener;
    }

    @Test
    public void movieProbesToItsLengthFrameSizeAndAudioTracksOnTheMainThread() throws Exception {
        registerMovie("/sdcard/Movies/film.mp4", 90000, true);
        Listener listener = probe("/sdcard/Movies/film.mp4");
        // assertSame on the main looper's thread shows the answer was posted back to the main
        // thread rather than given from the background work.
        assertSame(Looper.getMainLooper().getThread(), listener.thread);
        assertEquals("file:///sdcard/Movies/film.mp4", listener.info.get(":uri"));
        assertNull(listener.info.get(":error"));
        assertEquals(Integer.valueOf(90000), (Integer) listener.info.get(":movie-length"));
        assertEquals(Arrays.asList(1920, 1080), listener.info.get(":frame-size"));
        // Only the two audio tracks are listed, in order. The eng track's 6 channels and ADTS flag
        // give "eng 6ch ADTS", and the ita track, without ADTS, gives "ita 2ch".
        assertEquals(Arrays.asList("eng 6ch ADTS", "ita 2ch"), listener.info.get(":audio-tracks"));
    }

    @Test
    public void badMoviesProbeToTheirError() throws Exception {
        registerMovie("/sdcard/short.mp4", 300, true);
        // Registered with a frame, so only its 300 ms length sets it apart from the good movie.
        assertEquals(Constants.MOVIE_DEC_ERROR_CLIP_TOO_SHORT, probe("/sdcard/short.mp4").info.get(":error"));
        assertEquals(Constants.MOVIE_DEC_ERROR_UNABLE_TO_DECODE, probe("/sdcard/unknown.mp4").info.get(":error"));
        registerMovie("/sdcard/noframe.mp4", 90000, false);
        assertEquals(Constants.MOVIE_DEC_ERROR_NOT_COMPATIBLE, probe("/sdcard/noframe.mp4").info.get(":error"));
        // The movie has both a length and a frame, so a frame width of 0 is the only thing left to
        // fail on.
        ShadowProbedPlayer.width = 0;
        registerMovie("/sdcard/noimage.mp4", 90000, true);
        assertEquals(Constants.MOVIE_DEC_ERROR_INVALID_FRAME, probe("/sdcard/noimage.mp4").info.get(":error"));
    }
}
