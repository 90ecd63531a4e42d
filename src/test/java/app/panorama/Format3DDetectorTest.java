/*
 * Checks Format3DDetector on synthetic frames: each test paints a bitmap pixel by pixel, registers
 * it with Robolectric's media retriever shadow as the frame of a ten-second movie, and reads the
 * format code and projection the detector returns. Stereo layouts come from one noise image
 * repeated side by side, one above the other, or shifted in the red channel only; the panorama
 * comes from stripes whose frequency falls towards the top and bottom rows. A URI with nothing
 * registered must give mono and flat.
 */
package app.panorama;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

// Analyze: the detectors run on a frame of the movie (10% in) and give the format and the projection.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Format3DDetectorTest {
    /**
     * Colour of the pixel at (x, y), written by each test as a lambda.
     */
    interface Pixels {
        int at(int x, int y);
    }

    /**
     * Seeded noise, so every run paints the same frames; values lie from 0 to 255.
     */
    private static int[][] noise(int w, int h, long seed) {
        Random random = new Random(seed);
        int[][] values = new int[h][w];
        for (int[] row : values) for (int x = 0; x < w; x++) row[x] = random.nextInt(256);
        return values;
    }

    private static int gray(int v) {
        // Puts v in red, green and blue with full alpha, e.g. v = 0x80 gives 0xFF808080.
        return 0xFF000000 | v << 16 | v << 8 | v;
    }

    private Format3DDetector.DetectionResult detect(String name, int w, int h, Pixels pixels) {
        // RGB_565 keeps only 5 or 6 bits per channel, so the detector sees the painted values
        // rounded down.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) frame.setPixel(x, y, pixels.at(x, y));
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("file:///sdcard/Movies/" + name + ".mp4");
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // A duration of 10000 ms and a frame at 1000000 us, that is 1 s, place the only frame
        // exactly 10% into the movie.
        ShadowMediaMetadataRetriever.addFrame(source, 1000000L, frame);
        return new Format3DDetector(app, new VideoFrameExtractor(), 1920).detect(uri);
    }

    @Test
    public void recognisesTheFormatsAndThePanorama() {
        int[][] eye = noise(160, 90, 1);
        // Both halves repeat the same 160x90 eye, so each eye's aspect ratio is 160 / 90, about
        // 1.78.
        Format3DDetector.DetectionResult sbs = detect("sbs", 320, 90, (x, y) -> gray(eye[y][x % 160]));
        assertEquals(1, sbs.format);
        assertEquals(160f / 90f, sbs.eyeAspectRatio(), 1e-3);

        Format3DDetector.DetectionResult tb = detect("tb", 160, 180, (x, y) -> gray(eye[y % 90][x]));
        assertEquals(2, tb.format);
        assertEquals(PanoramaType.FLAT, tb.projection);

        int[][] scene = noise(320, 180, 2);
        Format3DDetector.DetectionResult anaglyph = detect("anaglyph", 320, 180,
                (x, y) -> 0xFF000000 | scene[y][Math.max(0, x - 4)] << 16 | scene[y][x] << 8 | scene[y][x]);
        assertEquals(3, anaglyph.format);

        Format3DDetector.DetectionResult mono = detect("mono", 320, 180, (x, y) -> gray(scene[y][x]));
        assertEquals(0, mono.format);
        assertEquals(PanoramaType.FLAT, mono.projection);

        // Equirectangular: the rows shrink towards the poles, so the horizontal detail fades there
        Random random = new Random(3);
        double[] phase = new double[240];
        for (int y = 0; y < 240; y++) phase[y] = random.nextDouble() * 2 * Math.PI;
        Format3DDetector.DetectionResult pano = detect("pano", 480, 240, (x, y) -> gray((int) (128
                + 50 * Math.sin(2 * Math.PI * 40 * x / 480 * Math.cos((y + 0.5) / 240 * Math.PI - Math.PI / 2) + phase[y]))));
        assertEquals(0, pano.format);
        assertEquals(PanoramaType.PANORAMIC_360, pano.projection);
    }

    @Test
    public void noFrameMeansMonoAndFlat() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing was registered for this URI, so no frame can be read.
        Format3DDetector.DetectionResult result = new Format3DDetector(app, new VideoFrameExtractor(), 1920)
                .detect(Uri.parse("file:///sdcard/Movies/missing.mp4"));
        assertEquals(0, result.format);
        assertEquals(PanoramaType.FLAT, result.projection);
    }
}
