package app.panorama;

import android.graphics.Bitmap;

/**
 * Image rendering modes that transform bitmaps.
 *
 * Mode 1 keeps the left half, mode 2 the top half, mode 3 converts to
 * grayscale; any other mode returns the bitmap unchanged.
 */
public abstract class ImageModes {

    /**
     * Apply image mode to bitmap, returning transformed result.
     *
     * @param src Source bitmap
     * @param mode Mode number
     * @return Transformed bitmap (same reference for unknown modes)
     */
    public static Bitmap applyMode( Bitmap src, int mode ) {
        // Modes 1 to 3 build a new bitmap and leave src untouched. The default returns src itself,
        // so callers can compare references to tell the two cases apart.
        switch( mode ) {
            case 1:
                return extractLeftHalf( src );
            case 2:
                return extractTopHalf( src );
            case 3:
                return toGrayscale( src );
            default:
                return src;
        }
    }

    /**
     * Extract left half of a side-by-side 3D image.
     *
     * @param bitmap Source bitmap
     * @return Cropped bitmap containing only left eye view
     */
    private static Bitmap extractLeftHalf( Bitmap bitmap ) {
        int height = bitmap.getHeight();
        // Odd widths round down. For example, 1921 gives 960 and the last column is dropped. A
        // width of 1 gives 0, which createBitmap rejects with an exception.
        int halfWidth = bitmap.getWidth() / 2;
        return Bitmap.createBitmap( bitmap, 0, 0, halfWidth, height );
    }

    /**
     * Extract top half of a top-bottom 3D image.
     *
     * @param bitmap Source bitmap
     * @return Cropped bitmap containing only top eye view
     */
    private static Bitmap extractTopHalf( Bitmap bitmap ) {
        int width = bitmap.getWidth();
        // Odd heights round down and a 1-pixel-high bitmap gives 0, as in the left-half case.
        int halfHeight = bitmap.getHeight() / 2;
        return Bitmap.createBitmap( bitmap, 0, 0, width, halfHeight );
    }

    /**
     * Convert bitmap to grayscale using the green channel as the gray level.
     *
     * @param bitmap Source bitmap
     * @return Grayscale bitmap
     */
    private static Bitmap toGrayscale( Bitmap bitmap ) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels( pixels, 0, width, 0, 0, width, height );

        int[] grayPixels = new int[pixels.length];
        for( int i = 0; i < pixels.length; i++ ) {
            // The output keeps only green. The RGB_565 target then holds green in 6 bits and red
            // and blue in 5, so the three channels can differ slightly after conversion.
            int g = ( pixels[i] >> 8 ) & 0xFF;

            // Copy the green value into all three color channels
            grayPixels[i] = g | ( ( g << 16 ) | ( g << 8 ) );
        }

        // Alpha bits in grayPixels stay zero, which RGB_565 ignores.
        Bitmap gray = Bitmap.createBitmap( width, height, BitmapUtils.PREFERRED_CONFIG );
        gray.setPixels( grayPixels, 0, width, 0, 0, width, height );
        return gray;
    }

}
