/*
 * Plays generated Matroska files through MediaFactory under Robolectric. movie builds a file with
 * a 16x16 VP8 track of ten blocks and one PCM track per sample array, and the @Before method
 * registers a VP8 decoder that copies its input to its output and records every AudioTrack write
 * into played. open calls MediaFactory.create with a SceneRecord stub; play makes an EGL context
 * current, calls prepareTexture and start, then drives the main looper until the position is
 * reached. Most tests compare the played PCM with the samples written into the file; others cover
 * the error toast, the MediaPlayer path and picture media.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.net.Uri;
import android.os.Looper;

import app.core.SceneRecord;
import app.core.StringIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stereo.AudioTrackSelection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

// The theater's media as CinemaSession opens it: MediaFactory.create with the scene's record, then the Renderer's
// prepareTexture on a thread with an EGL context, then start().
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new instance for each test, so this starts empty in every test.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();

    private static SceneRecord scene(String kind, String uri, int audioTrack) {
        return new SceneRecord() {
            // -1 maps to none(); any other value selects that track index, where 1 is the second
            // audio track.
            public AudioTrackSelection getAudioTrack() { return audioTrack == -1 ? AudioTrackSelection.none() : new AudioTrackSelection(audioTrack); }
            public long getMediaTime() { return 0; }
            public String getKind() { return kind; }
            public int getAudioStream() { return 3; } // AudioManager.STREAM_MUSIC
            public boolean isLooping() { return false; } // loop_movie
            public int getVideoScalingMode() { return 1; } // MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT
            public String getUri() { return uri; }
        };
    }

    private static void makeEglContextCurrent() {
        // prepareTexture is called on the test thread, so the context must be current on that
        // thread first.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(display, new int[2], 0, new int[2], 1);
        EGLConfig[] configs = new EGLConfig[1];
        // An empty attribute list accepts any config, and the first one returned is used.
        EGL14.eglChooseConfig(display, new int[] {EGL14.EGL_NONE}, 0, configs, 0, 1, new int[1], 0);
        // A GLES 2 context made current with no surfaces.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT, new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0));
    }

    // Matroska (EBML) elements: id, 8-byte size, payload.
    private static byte[] element(int id, byte[]... children) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Leading zero bytes of the id are skipped: 0xA3 writes one byte, 0x73C5 writes 0x73 then
        // 0xC5.
        for (int shift = 24; shift >= 0; shift -= 8) if ((id >>> shift) != 0) out.write(id >>> shift);
        int size = 0;
        for (byte[] child : children) size += child.length;
        // The 0x01 byte and the seven bytes after it form an 8-byte size, big-endian, equal to the
        // children's total length.
        out.write(1);
        for (int shift = 48; shift >= 0; shift -= 8) out.write((int) ((long) size >>> shift));
        for (byte[] child : children) out.write(child, 0, child.length);
        return out.toByteArray();
    }

    private static byte[] number(int id, long value) {
        // The value always takes 8 big-endian bytes, whatever its size.
        return element(id, ByteBuffer.allocate(8).putLong(value).array());
    }

    private static byte[] decimal(int id, double value) {
        // An 8-byte big-endian IEEE double.
        return element(id, ByteBuffer.allocate(8).putDouble(value).array());
    }

    private static byte[] text(int id, String value) {
        // Uses the default charset; every string passed here is ASCII.
        return element(id, value.getBytes());
    }

    private static byte[] block(int track, int timeMs, byte[] data) {
        // A track byte with its top bit set, the time as two big-endian bytes, then one 0x80 byte,
        // before the payload; the largest time used is 900 ms.
        return element(0xA3, new byte[] {(byte) (0x80 | track), (byte) (timeMs >> 8), (byte) timeMs, (byte) 0x80}, data);
    }

    private static byte[] audioTrack(int number) {
        // The track number is written twice, and the 44100, 2 and 16 match the 16-bit stereo 44.1
        // kHz samples movie writes.
        return element(0xAE, number(0xD7, number), number(0x73C5, number), number(0x83, 2), text(0x86, "A_PCM/INT/LIT"),
                element(0xE1, decimal(0xB5, 44100), number(0x9F, 2), number(0x6264, 16)));
    }

    // One second of 16x16 VP8 video (10 frames) and 16-bit stereo PCM tracks at 44.1 kHz with the given samples.
    private static String movie(short[]... tracks) throws Exception {
        ByteArrayOutputStream cluster = new ByteArrayOutputStream();
        // Every block time is relative to this cluster time of 0.
        cluster.write(number(0xE7, 0));
        for (int i = 0; i < 10; i++) {
            cluster.write(block(1, i * 100, new byte[32]));
            for (int t = 0; t < tracks.length; t++) {
                // Each track holds 88200 shorts, so each block carries a tenth, 8820 shorts, in
                // 17640 bytes.
                ByteBuffer samples = ByteBuffer.allocate(tracks[t].length / 5).order(ByteOrder.LITTLE_ENDIAN);
                samples.asShortBuffer().put(tracks[t], i * tracks[t].length / 10, tracks[t].length / 10);
                // Audio track t is numbered 2 + t, matching its entry below; video uses track 1.
                cluster.write(block(2 + t, i * 100, samples.array()));
            }
        }
        ByteArrayOutputStream trackEntries = new ByteArrayOutputStream();
        trackEntries.write(element(0xAE, number(0xD7, 1), number(0x73C5, 1), number(0x83, 1), text(0x86, "V_VP8"),
                element(0xE0, number(0xB0, 16), number(0xBA, 16))));
        for (int t = 0; t < tracks.length; t++) trackEntries.write(audioTrack(2 + t));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(element(0x1A45DFA3, number(0x4286, 1), number(0x42F7, 1), number(0x42F2, 4), number(0x42F3, 8),
                text(0x4282, "matroska"), number(0x4287, 4), number(0x4285, 2)));
        file.write(element(0x18538067,
                element(0x1549A966, number(0x2AD7B1, 1000000), decimal(0x4489, 1000)),
                element(0x1654AE6B, trackEntries.toByteArray()),
                element(0x1F43B675, cluster.toByteArray())));
        File movie = File.createTempFile("movie", ".mkv");
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(file.toByteArray());
        }
        return android.net.Uri.fromFile(movie).toString();
    }

    @Before
    public void registerTheVideoDecoderAndListenToTheAudioOutput() {
        MediaFormat vp8 = new MediaFormat();
        vp8.setString(MediaFormat.KEY_MIME, "video/x-vnd.on2.vp8");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.vp8.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(vp8)
                        .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // The registered decoder copies each input buffer straight to its output.
        ShadowMediaCodec.addDecoder("test.vp8.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        // Every byte written to any AudioTrack is appended to played, in write order.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
    }

    private static short[] samples(int value) {
        short[] pcm = new short[2 * 44100];
        // With value 0 a ramp of alternating sign: frame i gives left (2i % 2000) * 10 and right
        // -((2i + 1) % 2000) * 10, so index 3 is -30; the largest magnitude is 19990.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (short) (value != 0 ? value : (i % 2 == 0 ? 1 : -1) * (i % 2000) * 10);
        return pcm;
    }

    private short[] played() {
        short[] out = new short[played.size() / 2];
        // Reassembled in native order, the same order the processors' buffers use.
        ByteBuffer.wrap(played.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer().get(out);
        return out;
    }

    // As CinemaSession opens it; the Renderer then uploads the texture on its GL thread and starts the playback.
    private Media open(String uri, int audioTrack, SpatialAudioController audio) {
        return MediaFactory.create(scene("video", uri, audioTrack), null, activity, audio, 350);
    }

    private static Media play(Media media, long untilMs) throws Exception {
        makeEglContextCurrent();
        media.prepareTexture(null);
        media.start();
        // Stops once the position reaches untilMs and the first frame has set a non-zero width, or
        // after 400 rounds of 50 ms looper time.
        for (int i = 0; i < 400 && (media.getPosition() < untilMs || media.getSize().first == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return media;
    }

    @Test
    public void videoPlaysThroughExoPlayerInStereoAndReportsItsPosition() throws Exception {
        short[] pcm = samples(0);
        Media media = play(open(movie(pcm), -1, null), 500); // audio_mode stereo: no processor
        assertTrue("position " + media.getPosition(), media.getPosition() >= 500);
        // Ten blocks 100 ms apart make the one-second length.
        assertEquals(1000, media.getLength());
        assertEquals("decoded frame size", 16, (int) media.getSize().first);
        // The first 4000 shorts, 2000 frames, must come through unchanged.
        assertArrayEquals("stereo unchanged", Arrays.copyOf(pcm, 4000), Arrays.copyOf(played(), 4000));
        media.close();
    }

    @Test
    public void theAudioModesProcessorShapesThePlayedSound() throws Exception {
        Media media = open(movie(samples(8000)), -1, new PanningAudioProcessor());
        // Set before play, so the processor has the source on the right from the first buffer.
        media.setSourcePosition(1, 0, 0); // the screen on the right, as the Renderer reports it
        play(media, 500).close();
        short[] out = played();
        assertEquals(0, out[1000]);
        // Index 1000 and 1001 are frame 500: the constant 8000 input ends up all in the right
        // channel.
        assertEquals(8000, out[1001]);
    }

    @Test
    public void audioTrackChosenBeforePreparationIsPlayed() throws Exception {
        play(open(movie(samples(0), samples(4660)), 1, null), 1000).close();
        int secondTrackFrames = 0;
        short[] out = played();
        for (int i = 0; i < out.length; i += 2) if (out[i] == 4660 && out[i + 1] == 4660) secondTrackFrames++;
        // More than 22050 frames, half a second at 44.1 kHz, must come from the second track.
        assertTrue("frames of the second track: " + secondTrackFrames, secondTrackFrames > 22050);
    }

    @Test
    public void playbackErrorIsReported() throws Exception {
        Media media = open("file:///nowhere/missing.mkv", -1, null);
        makeEglContextCurrent();
        // start is never called; the error comes from preparation, and the loop polls up to 100
        // times for a toast.
        media.prepareTexture(null);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(activity.getString(StringIds.playbackError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaPlayerFallbackStartsPlayingFromTheResumePosition() {
        String uri = "file:///movies/fallback.mp4";
        // A one-second movie with no preparation delay, registered for the MediaPlayer shadow
        // under this Uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Media media = MediaWrapper.create(activity, scene("video", uri, -1), uri).get(); // as MediaFactory falls back
        media.seekTo(500); // the resume position
        media.start();
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        // 500 ms seek plus 300 ms of looper time gives at least 800.
        assertTrue("position " + media.getPosition(), media.getPosition() >= 800);
    }

    @Test
    public void pictureLoadsAsBitmapMedia() {
        // The options' panorama demo: a 2:1 picture from the assets.
        Media media = MediaFactory.create(scene("picture", "file:///android_asset/samples/test_panorama.png", -1),
                null, activity, null, 350);
        assertTrue(media instanceof BitmapMedia);
        assertTrue(media.getSize().second > 0);
        // A 2:1 picture must be twice as wide as it is tall.
        assertEquals(2 * media.getSize().second, (int) media.getSize().first);
        assertFalse(media.isVideo());
    }

    @Test
    public void missingPictureShowsTheErrorAndAPlaceholder() {
        Media media = MediaFactory.create(scene("picture", "file:///nowhere/missing.png", -1), null, activity, null, 350);
        assertTrue(media instanceof PlaceholderMedia);
        // A missing picture yields PlaceholderMedia with an error dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
