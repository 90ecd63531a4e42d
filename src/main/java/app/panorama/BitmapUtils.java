package app.panorama;

import android.graphics.Bitmap;

/**
 * Shared bitmap utilities for panoramic analysis.
 */
abstract class BitmapUtils {

    /**
     * Convert ARGB pixels to grayscale in place using standard luminance weights.
     * Replaces pixel array with 8-bit grayscale values (0-255).
     */
    static void toGrayscale( int[] argbPixels ) {
        // The weights 77 + 150 + 29 sum to 256, so the shift by 8 keeps results in 0-255. For
        // example, white gives 255 * 256 >> 8 = 255. Alpha is discarded.
        for( int i = 0; i < argbPixels.length; i++ ) {
            int argb = argbPixels[i];
            int r = ( argb >> 16 ) & 0xFF;
            int g = ( argb >> 8 ) & 0xFF;
            int b = argb & 0xFF;
            // Standard luminance weights
            argbPixels[i] = ( r * 77 + g * 150 + b * 29 ) >> 8;
        }
    }

    /**
     * Bitmap config used for extracted frames and generated bitmaps.
     */
    static final Bitmap.Config PREFERRED_CONFIG = Bitmap.Config.RGB_565;

    /**
     * Convert a bitmap to {@link #PREFERRED_CONFIG} if needed.
     * Returns the original bitmap unchanged if it already matches or if
     * conversion fails.
     */
    static android.graphics.Bitmap toPreferredConfig( android.graphics.Bitmap bitmap ) {
        if( bitmap.getConfig() != PREFERRED_CONFIG ) {
            android.graphics.Bitmap converted = bitmap.copy( PREFERRED_CONFIG, false );
            if( converted != null ) {
                // The input is recycled only after a copy exists. Callers must keep the returned
                // bitmap and stop using the argument.
                bitmap.recycle();
                return converted;
            }
        }
        return bitmap;
    }
}
