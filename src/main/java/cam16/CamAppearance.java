/*
 * Derives fixed viewing-condition parameters for a color appearance model from a white point in
 * XYZ, an adapting luminance, a background lightness L*, a surround level and an
 * illuminant-discount flag. create converts the white to cone responses and from them computes a
 * surround factor, a degree of adaptation, per-channel adaptation factors, a luminance adaptation
 * factor and background-dependent terms. The results go into an instance with final fields that is
 * read through package-private getters. DEFAULT uses background L* 50, surround 2.0 and no
 * discounting.
 */
package cam16;

final class CamAppearance {
    private final float[] rgbWhite;
    private final float z;
    final static CamAppearance DEFAULT = create(ColorUtils.WHITE_POINT, (float)(ColorUtils.lstarToY(50.0f) * 63.66197723675813 / 100.0), 50.0f, 2.0f, false);
    private final float flRoot;
    private final float ncb;
    private final float nbb;
    private final float fl;
    private final float surround;
    private final float impact;
    private final float achromatic;
    private final float backgroundRatio;

    private CamAppearance(final float backgroundRatio, final float achromatic, final float nbb, final float ncb, final float impact, final float surround, final float[] rgbWhite, final float fl, final float flRoot, final float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromatic = achromatic;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impact = impact;
        this.surround = surround;
        this.rgbWhite = rgbWhite;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /**
     * Arguments in order are the white XYZ, adapting luminance, background L*, surround level and
     * discount flag.
     */
    static CamAppearance create(final float[] array, final float n, final float n2, final float n3, final boolean b) {
        final float[][] a = ColorUtils.XYZ_TO_CONE_RGB;
        final float n4 = array[0] * a[0][0] + array[1] * a[0][1] + array[2] * a[0][2];
        final float n5 = array[0] * a[1][0] + array[1] * a[1][1] + array[2] * a[1][2];
        final float n6 = array[0] * a[2][0] + array[1] * a[2][1] + array[2] * a[2][2];
        // Maps surround 0..2 onto a factor of 0.8..1.0; for example, 2.0 gives 1.0, which takes
        // the upper branch with weight 1.0, so impact is 0.69.
        final float n7 = n3 / 10.0f + 0.8f;
        float n8;
        if (n7 >= 0.9) {
            n8 = ColorUtils.lerp(0.59f, 0.69f, (n7 - 0.9f) * 10.0f);
        }
        else {
            n8 = ColorUtils.lerp(0.525f, 0.59f, (n7 - 0.8f) * 10.0f);
        }
        float a2;
        if (b) {
            a2 = 1.0f;
        }
        else {
            // Without discounting, adaptation grows with luminance toward the surround factor; it
            // is clamped to 0..1 just below.
            a2 = n7 * (1.0f - 0.2777778f * (float)Math.exp(((0.0f - n) - 42.0f) / 92.0f));
        }
        float n9 = a2;
        if (a2 > 1.0f) {
            n9 = 1.0f;
        }
        else if (a2 < 0.0f) {
            n9 = 0.0f;
        }
        final float n10 = 100.0f / n4;
        final float n11 = n9;
        final float n13 = 100.0f / n5;
        final float n14 = n9;
        final float n16 = 100.0f / n6;
        final float n17 = n9;
        // For each cone channel this is D*100/white + 1 - D, so D = 1 gives 100/white and D = 0
        // gives 1.
        final float[] array2 = {n10 * n11 + 1.0f - n11, n13 * n14 + 1.0f - n14, n16 * n17 + 1.0f - n17};
        // With k = 1/(5L+1), FL blends k^4*L with a cube-root term; L = 0 gives k = 1 and FL = 0.
        final float n19 = 1.0f / (5.0f * n + 1.0f);
        final float n20 = n19 * n19 * n19 * n19;
        final float n21 = 1.0f - n20;
        final double n22 = n * 5.0;
        final float n23 = n20 * n + 0.1f * n21 * n21 * (float)Math.cbrt(n22);
        // Background-to-white luminance ratio; it sets z = 1.48 + sqrt(ratio) and the shared
        // nbb/ncb value 0.725/ratio^0.2.
        final float n24 = ColorUtils.lstarToY(n2) / array[1];
        final double n25 = n24;
        final float n26 = (float)Math.sqrt(n25) + 1.48f;
        final float n27 = 0.725f / (float)Math.pow(n25, 0.2);
        final float n28 = n27;
        final float n29 = n27;
        final float[] array3 = {(float)Math.pow(array2[0] * n23 * n4 / 100.0, 0.42), (float)Math.pow(array2[1] * n23 * n5 / 100.0, 0.42), (float)Math.pow(array2[2] * n23 * n6 / 100.0, 0.42)};
        final float n30 = array3[0];
        final float n31 = array3[1];
        final float n32 = array3[2];
        // The stored surround is the mapped factor, not the raw argument, and rgbWhite holds the
        // adaptation factors. Achromatic white is 2R + G + 0.05B over channels compressed as
        // p*400/(p+27.13), scaled by nbb.
        return new CamAppearance(n24, (n30 * 400.0f / (n30 + 27.13f) * 2.0f + n31 * 400.0f / (n31 + 27.13f) + n32 * 400.0f / (n32 + 27.13f) * 0.05f) * n28, n27, n29, n8, n7, array2, n23, (float)Math.pow(n23, 0.25), n26);
    }

    float getAchromatic() {
        return this.achromatic;
    }

    float getImpact() {
        return this.impact;
    }

    float getFl() {
        return this.fl;
    }

    float getFlRoot() {
        return this.flRoot;
    }

    float getBackgroundRatio() {
        return this.backgroundRatio;
    }

    float getNbb() {
        return this.nbb;
    }

    float getSurround() {
        return this.surround;
    }

    float getNcb() {
        return this.ncb;
    }

    /**
     * Returns the stored array itself, so writes by a caller change this instance.
     */
    float[] getRgbWhite() {
        return this.rgbWhite;
    }

    float getZ() {
        return this.z;
    }
}
