package cam16;

/** The CAM16 constants and helpers CamAppearance uses. */
final class ColorUtils {
    /** The D65 white point, in XYZ. */
    static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** XYZ to the cone responses of CAM16. */
    static final float[][] XYZ_TO_CONE_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private ColorUtils() {
    }

    /** The Y (0..100) of an L* lightness. */
    static float lstarToY(float lstar) {
        // Cube law above L* 8, linear below it. L* 50 gives about 18.42.
        if (lstar > 8.0f)
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f;
        return lstar / (24389.0f / 27.0f) * 100.0f;
    }

    /**
     * amount is not clamped: 0 gives start, 1 gives stop, and values outside extrapolate.
     */
    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
