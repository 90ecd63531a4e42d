/*
 * Flags a frame as boring when its grayscale pixels are nearly flat or carry little information.
 * analyze loads the pixels through loadPixels, which converts them in place, then tests variance
 * first and Shannon entropy second; either test alone marks the frame boring. Stats are attached
 * only to boring results.
 */
package app.panorama;

import android.graphics.Bitmap;

/**
 * Detects "boring" frames with low contrast, low entropy, not worthy of analysis
 */
public class BoringFrameDetector {

    /**
     * Shannon entropy in bits over a 256-bin histogram, so the result lies in 0..8. Each pixel
     * value is used directly as a bin index, so a value outside 0..255 would throw.
     */
    private static double entropy(final int[] pixels) {
        final int[] hist = new int[256];
        for (int pixel : pixels) {
            hist[pixel]++;
        }
        final double total = pixels.length;
        double e = 0.0;
        for (final int count : hist) {
            if (count > 0) {
                double p = count / total;
                e -= p * (Math.log(p) / Math.log(2));
            }
        }
        return e;
    }

    /**
     * Population variance; the sum is kept in a long so it cannot overflow on large frames.
     */
    private static double variance(final int[] pixels) {
        long sum = 0;
        for (int pixel : pixels) {
            sum += pixel;
        }
        double mean = (double) sum / pixels.length;
        double variance = 0.0;
        for (int pixel : pixels) {
            double diff = pixel - mean;
            variance += diff * diff;
        }
        return variance / pixels.length;
    }

    private static int[] loadPixels(final Bitmap bitmap) {
        final int width  = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        prepare(pixels);
        return pixels;
    }

    private static void prepare(final int[] pixels) {
        BitmapUtils.toGrayscale(pixels);
    }

    public Result analyze(final Bitmap frame) {
        final int[] pixels = loadPixels(frame);

        // Check variance first - fast path for very flat frames
        double variance = variance(pixels);
        // A variance of 200 is a standard deviation of about 14 grey levels.
        if (variance < 200.0) {
            double entropy = entropy(pixels);
            return new Result(true, new Stats(variance, entropy));
        }

        // Check entropy to detect near-uniform content
        double entropy = entropy(pixels);
        // 4.5 bits is roughly what 23 equally used grey levels give.
        if (entropy < 4.5) {
            return new Result(true, new Stats(variance, entropy));
        }

        // Non-boring results carry null stats, so callers must check boring before reading stats.
        return new Result(false, null);
    }

    public static class Stats {
        public final double variance;
        public final double entropy;

        Stats(double variance, double entropy) {
            this.variance = variance;
            this.entropy = entropy;
        }

        public double getEntropy() {
            return entropy;
        }
    }

    public static class Result {
        public final boolean boring;
        public final Stats stats;

        Result(boolean boring, Stats stats) {
            this.boring = boring;
            this.stats = stats;
        }
    }
}
