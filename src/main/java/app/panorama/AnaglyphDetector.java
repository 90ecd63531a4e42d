/*
 * Decides whether a bitmap is a red/cyan anaglyph by testing whether the red plane lines up better
 * with the green plane after a sideways shift than after a vertical one. isAnaglyph splits the
 * pixels into two 0..255 planes and hands them to detectAnaglyphShift, which scans shifts in both
 * directions with computeCorrelation and compares the gains over the unshifted correlation. If the
 * raw planes do not qualify, the same test runs once more on horizontal gradient planes one column
 * narrower, so edges rather than flat colour areas drive the match.
 */
package app.panorama;

import android.graphics.Bitmap;

import app.core.Logger;

public class AnaglyphDetector {
    /**
     * Pearson correlation between a and b, with b displaced by shift pixels along x or y, taken
     * only where both planes overlap. Planes are row-major with stride w, so a horizontal shift of
     * 3 on w=10 compares columns 0..6 of a with columns 3..9 of b. Returns 0 when nothing overlaps
     * (|shift| >= w or h).
     */
    private static double computeCorrelation(int[] a, int[] b, int w, int h, int shift, boolean horizontal) {
        double mean_a = 0, mean_b = 0;
        int count = 0;

        // Compute means for overlapping region only
        if (horizontal) {
            int startX = Math.max(0, -shift);
            int endX = Math.min(w, w - shift);
            for (int y = 0; y < h; y++) {
                int rowOffset = y * w;
                for (int x = startX; x < endX; x++) {
                    mean_a += a[rowOffset + x];
                    mean_b += b[rowOffset + x + shift];
                    count++;
                }
            }
        } else {
            int startY = Math.max(0, -shift);
            int endY = Math.min(h, h - shift);
            for (int y = startY; y < endY; y++) {
                int rowOffsetA = y * w;
                int rowOffsetB = (y + shift) * w;
                for (int x = 0; x < w; x++) {
                    mean_a += a[rowOffsetA + x];
                    mean_b += b[rowOffsetB + x];
                    count++;
                }
            }
        }

        if (count == 0) return 0.0;

        mean_a /= count;
        mean_b /= count;

        double sum_ab = 0.0, sum_aa = 0.0, sum_bb = 0.0;

        if (horizontal) {
            int startX = Math.max(0, -shift);
            int endX = Math.min(w, w - shift);
            for (int y = 0; y < h; y++) {
                int rowOffset = y * w;
                for (int x = startX; x < endX; x++) {
                    double da = a[rowOffset + x] - mean_a;
                    double db = b[rowOffset + x + shift] - mean_b;
                    sum_ab += da * db;
                    sum_aa += da * da;
                    sum_bb += db * db;
                }
            }
        } else {
            int startY = Math.max(0, -shift);
            int endY = Math.min(h, h - shift);
            for (int y = startY; y < endY; y++) {
                int rowOffsetA = y * w;
                int rowOffsetB = (y + shift) * w;
                for (int x = 0; x < w; x++) {
                    double da = a[rowOffsetA + x] - mean_a;
                    double db = b[rowOffsetB + x] - mean_b;
                    sum_ab += da * db;
                    sum_aa += da * da;
                    sum_bb += db * db;
                }
            }
        }

        // A near-zero product means one side of the overlap is constant, so 0 is returned instead
        // of dividing.
        double den = Math.sqrt(sum_aa * sum_bb);
        if (den < 1e-10) return 0.0;
        return sum_ab / den;
    }

    /**
     * Each loop keeps the shift with the highest correlation, starting from the zero-shift value,
     * so an improvement is never negative and a shift stays 0 if no offset beats plain alignment.
     */
    private boolean detectAnaglyphShift(int[] red, int[] cyan, int w, int h, int maxDisplacement, String prefix) {
        double ncc0 = computeCorrelation(red, cyan, w, h, 0, true);

        // Horizontal shifts
        double bestHCorr = ncc0;
        int bestHShift = 0;
        for (int shift = -maxDisplacement; shift <= maxDisplacement; shift++) {
            if (shift == 0) continue;
            double ncc = computeCorrelation(red, cyan, w, h, shift, true);
            if (ncc > bestHCorr) {
                bestHCorr = ncc;
                bestHShift = shift;
            }
        }
        double bestHImprovement = bestHCorr - ncc0;

        // Vertical shifts
        double bestVCorr = ncc0;
        int bestVShift = 0;
        for (int shift = -maxDisplacement; shift <= maxDisplacement; shift++) {
            if (shift == 0) continue;
            double ncc = computeCorrelation(red, cyan, w, h, shift, false);
            if (ncc > bestVCorr) {
                bestVCorr = ncc;
                bestVShift = shift;
            }
        }
        double bestVImprovement = bestVCorr - ncc0;

        // When the vertical gain is essentially zero, 100 is used for a clear horizontal-only gain
        // and 0 for no gain. Example: hImpr 0.03 and vImpr 0.01 give ratio 3, which passes; hImpr
        // 0.03 with vImpr 0.02 gives 1.5, which fails.
        double ratio = bestVImprovement > 1e-6 ? (bestHImprovement / bestVImprovement) :
                (bestHImprovement > 0.005 ? 100.0 : 0.0);

        Logger.debug("AnaglyphRedCyanPredicate",
                "[" + prefix + "] corr@0: " + String.format("%.4f", ncc0) +
                        ", bestH: " + String.format("%.4f", bestHCorr) + " @offset=" + bestHShift +
                        ", bestV: " + String.format("%.4f", bestVCorr) + " @offset=" + bestVShift);
        Logger.debug("AnaglyphRedCyanPredicate",
                "[" + prefix + "] hImpr: " + String.format("%.6f", bestHImprovement) +
                        ", vImpr: " + String.format("%.6f", bestVImprovement) +
                        ", h/v: " + String.format("%.2f", ratio) +
                        ", maxDisp: " + maxDisplacement);

        // Both an absolute horizontal gain above 0.005 and a horizontal gain more than twice the
        // vertical one are needed.
        boolean result = bestHImprovement > 0.005 && ratio > 2.0;
        Logger.debug("AnaglyphRedCyanPredicate", "[" + prefix + "] detected: " + result);

        return result;
    }

    public boolean isAnaglyph(Bitmap source) {
        final int w = source.getWidth();
        final int h = source.getHeight();
        final int size = w * h;

        int[] prepared = new int[size];
        source.getPixels(prepared, 0, w, 0, 0, w, h);

        // Separate red and cyan channels
        int[] red = new int[size];
        int[] cyan = new int[size];
        for (int i = 0; i < size; i++) {
            int pixel = prepared[i];
            red[i] = (pixel >> 16) & 0xFF;  // Red channel
            cyan[i] = (pixel >> 8) & 0xFF;  // Green channel (cyan = G+B)
        }

        // The search range is 1.5% of the width clamped to 5..20 pixels: w=640 gives 9, w=200
        // gives 5, w=2000 gives 20. Every shift costs a full pass per direction, so this range
        // bounds the work.
        int maxDisplacement = Math.max(5, Math.min(20, (int) (w * 0.015)));
        if (detectAnaglyphShift(red, cyan, w, h, maxDisplacement, "raw")) {
            return true;
        }

        // Compute horizontal gradients for red and cyan (edge detection)
        int edgeW = w - 1;
        int edgeSize = edgeW * h;
        int[] redGrad = new int[edgeSize];
        int[] cyanGrad = new int[edgeSize];

        // Each gradient is the difference to the right-hand neighbour, in -255..255, stored with
        // stride edgeW; the last column has no neighbour and is dropped.
        for (int y = 0; y < h; y++) {
            int rowOffset = y * w;
            int edgeRowOffset = y * edgeW;
            for (int x = 0; x < edgeW; x++) {
                int idx = rowOffset + x;
                int edgeIdx = edgeRowOffset + x;
                redGrad[edgeIdx] = red[idx + 1] - red[idx];
                cyanGrad[edgeIdx] = cyan[idx + 1] - cyan[idx];
            }
        }

        // Second try: on horizontal edges
        int maxDisplacementEdge = Math.max(5, Math.min(20, (int) (edgeW * 0.015)));
        return detectAnaglyphShift(redGrad, cyanGrad, edgeW, h, maxDisplacementEdge, "edge");
    }

}
