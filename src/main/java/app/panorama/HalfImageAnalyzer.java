/*
 * Measures how alike the two halves of a frame are, using the two halves along the other axis as a
 * baseline, to help tell stereo layouts from ordinary frames. analyze converts the bitmap to
 * 0..255 grayscale, crops the candidate pair and the baseline pair, and computes histogram
 * intersection and Pearson correlation for each pair plus the entropy gap between the candidate
 * halves. HalfSimilarity holds those numbers and turns them into ratios, where a value above 1
 * means the candidate halves match better than the baseline.
 */
package app.panorama;

import android.graphics.Bitmap;

public abstract class HalfImageAnalyzer {
    public enum Orientation {
        HORIZONTAL,
        VERTICAL,
    }

    public static class HalfSimilarity {
        public final double histHalves;
        public final double histBase;
        public final double corrHalves;
        public final double corrBase;
        public final double entropyDiff;

        HalfSimilarity(double histHalves, double histBase, double corrHalves, double corrBase, double entropyDiff) {
            this.histHalves = histHalves;
            this.histBase = histBase;
            this.corrHalves = corrHalves;
            this.corrBase = corrBase;
            this.entropyDiff = entropyDiff;
        }

        /**
         * Example: corrHalves 0.9 and corrBase 0.3 give 3.0. Any baseline below 0.1, negative ones
         * included, skips the division and gives a fixed 2.0 for strongly correlated halves and
         * 1.0 otherwise.
         */
        public double corrRatio() {
            // When base correlation is near zero, halves should be much more similar (for 3D)
            return corrBase < 0.1 ? (corrHalves >= 0.75 ? 2.0 : 1.0) : corrHalves / corrBase;
        }

        /**
         * Intersections of normalized histograms lie in 0..1, so 0.95 over 0.6 gives about 1.58;
         * the fallback covers a baseline with no shared mass.
         */
        public double histRatio() {
            return histBase < 1e-10 ? (histHalves > 0.5 ? 2.0 : 1.0) : histHalves / histBase;
        }

        @Override
        public String toString() {
            return String.format("HalfSimilarity[histHalves=%.3f, histBase=%.3f (ratio=%.3f), corrHalves=%.3f, corrBase=%.3f (ratio=%.3f), entropyDiff=%.3f]",
                histHalves, histBase, histRatio(), corrHalves, corrBase, corrRatio(), entropyDiff);
        }
    }

    /**
     * Pearson correlation over the first n values of each array, in -1..1; returns 0 for empty
     * input or when either side is constant. The sums are longs so large crops cannot overflow
     * them.
     */
    private static double correlation(final int[] grayScale1, final int[] grayScale2) {
        final int n = Math.min(grayScale1.length, grayScale2.length);
        if (n == 0) return 0.0;

        long sum1 = 0, sum2 = 0;
        for (int i = 0; i < n; i++) {
            sum1 += grayScale1[i];
            sum2 += grayScale2[i];
        }
        double mean1 = (double) sum1 / n;
        double mean2 = (double) sum2 / n;

        double cov = 0.0, var1 = 0.0, var2 = 0.0;
        for (int i = 0; i < n; i++) {
            double a = grayScale1[i] - mean1;
            double b = grayScale2[i] - mean2;
            cov += a * b;
            var1 += a * a;
            var2 += b * b;
        }
        double den = Math.sqrt(var1 * var2);
        if (den < 1e-10) return 0.0;
        return cov / den;
    }

    private static double entropy(final int[] grayScale) {
        final int[] hist = histogram(grayScale);
        final double total = grayScale.length;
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
     * Copies a w-by-h rectangle out of a row-major plane with the given stride; the caller must
     * keep the rectangle inside the source.
     */
    private static int[] crop(final int[] src, final int srcStride, final int x, final int y, final int w, final int h) {
        final int[] grayScale = new int[w * h];
        for (int row = 0; row < h; row++) {
                System.arraycopy(src, (y + row) * srcStride + x, grayScale, row * w, w);
        }
        return grayScale;
    }

    private static int[] histogram(final int[] grayScale) {
        final int[] hist = new int[256];
        for (int gray: grayScale) {
            ++hist[gray];
        }
        return hist;
    }


    /**
     * Sum over bins of the smaller normalized frequency: 1 for identical distributions, 0 for
     * disjoint ones. Dividing by each array's own length lets crops of different sizes be
     * compared.
     */
    private static double histogramIntersection(final int[] grayScale1, final int[] grayScale2) {
        final int[] hist1 = histogram(grayScale1);
        final int[] hist2 = histogram(grayScale2);
        final double n1 = (double) grayScale1.length;
        final double n2 = (double) grayScale2.length;
        double intersection = 0.0;
        for (int i = 0; i < 256; ++i) {
            intersection += Math.min(hist1[i] / n1, hist2[i] / n2);
        }
        return intersection;
    }

    private static int[] toGrayscale(final int[] image) {
        final int[] grayScale = new int[image.length];
        for (int i = 0; i < image.length; ++i) {
            final int pixel = image[i];
            // The weights 77, 150 and 29 sum to 256, so the shift by 8 keeps results in 0..255;
            // alpha is ignored.
            grayScale[i] = ((((pixel >> 16) & 0xFF) * 77) + (((pixel >> 8) & 0xFF) * 150) + ((pixel & 0xFF) * 29)) >> 8;
        }
        return grayScale;
    }

    public static HalfSimilarity analyze(final Bitmap source, final Orientation orientation) {
        final int width = source.getWidth();
        final int height = source.getHeight();
        final int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        final int[] grayScaleBase = toGrayscale(pixels);

        // With odd sizes the last column or row falls in neither half: width 5 compares columns
        // 0..1 with columns 2..3.
        final int halfWidth = width / 2;
        final int halfHeight = height / 2;

        final int[] half1;
        final int[] half2;
        final int[] base1;
        final int[] base2;

        if (orientation == Orientation.HORIZONTAL) {
            // Left vs Right halves
            half1 = crop(grayScaleBase, width, 0, 0, halfWidth, height);
            half2 = crop(grayScaleBase, width, halfWidth, 0, halfWidth, height);
            // Top vs Bottom halves
            base1 = crop(grayScaleBase, width, 0, 0, width, halfHeight);
            base2 = crop(grayScaleBase, width, 0, halfHeight, width, halfHeight);
        } else {
            // Top vs Bottom halves
            half1 = crop(grayScaleBase, width, 0, 0, width, halfHeight);
            half2 = crop(grayScaleBase, width, 0, halfHeight, width, halfHeight);
            // Left vs Right halves
            base1 = crop(grayScaleBase, width, 0, 0, halfWidth, height);
            base2 = crop(grayScaleBase, width, halfWidth, 0, halfWidth, height);
        }

        // For 3D stereo: half1 vs half2 should be MORE similar than base1 vs base2
        // Stereo pairs are geometrically warped (parallax) but photometrically more aligned than crossing space
        final double histHalves = histogramIntersection(half1, half2);
        final double histBase = histogramIntersection(base1, base2);
        final double corrHalves = correlation(half1, half2);
        final double corrBase = correlation(base1, base2);

        // Entropy difference between the two halves (radiometric consistency)
        final double entropyHalves1 = entropy(half1);
        final double entropyHalves2 = entropy(half2);
        // Entropy is in bits, so the gap lies in 0..8.
        final double entropyDiff = Math.abs(entropyHalves1 - entropyHalves2);

        return new HalfSimilarity(histHalves, histBase, corrHalves, corrBase, entropyDiff);
    }

}
