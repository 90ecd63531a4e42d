package app.panorama;

import android.graphics.Bitmap;

import app.core.Logger;

/**
 * Detects panoramic orientation (360 equirectangular or 180 fisheye) in video thumbnails.
 *
 * Analyzes raw pixel data from a video frame and returns a classification
 * based on:
 * 1. Skipping uniform bars at the top and bottom to get content bounds
 * 2. Computing horizontal and vertical gradient profiles
 * 3. Combining the gradient pattern with the frame's aspect ratio
 */
public class PanoramicDetector {

    /**
     * Compute mean squared horizontal gradient in a row range.
     */
    private double meanSquaredHorizontalDiff( int[] pixels, int width, int rowStart, int rowEnd ) {
        // Pixels are gray levels 0-255, so each squared difference is at most 65025. A long sum
        // avoids overflow on large frames.
        long sumSq = 0;
        int count = 0;

        for( int row = rowStart; row < rowEnd; row++ ) {
            int rowOffset = row * width;
            for( int col = 0; col < width - 1; col++ ) {
                int idx = rowOffset + col;
                long diff = pixels[idx + 1] - pixels[idx];
                sumSq += diff * diff;
                count++;
            }
        }

        // The count is zero when width is below 2 or the range is empty, and that case yields 0.
        return count == 0 ? 0 : (double)sumSq / count;
    }

    /**
     * Compute mean squared vertical gradient in a range of rows.
     */
    private double meanSquaredVerticalDiff( int[] pixels, int width, int rowStart, int rowEnd ) {
        long sumSq = 0;
        int count = 0;

        // Only row pairs inside the range are counted, so a one-row range yields 0. Pairs that
        // straddle two adjacent ranges are never measured.
        for( int row = rowStart; row < rowEnd - 1; row++ ) {
            int rowOffset = row * width;
            int nextRowOffset = ( row + 1 ) * width;

            for( int col = 0; col < width; col++ ) {
                long diff = pixels[nextRowOffset + col] - pixels[rowOffset + col];
                sumSq += diff * diff;
                count++;
            }
        }

        return count == 0 ? 0 : (double)sumSq / count;
    }

    /**
     * Compute pixel variance for a rectangular region.
     * Low variance suggests uniform color (e.g., black bar, solid dark region).
     */
    private double pixelVariance( int[] pixels, int width, int startRow, int endRow ) {
        // First pass: compute mean
        int count = ( endRow - startRow ) * width;
        // An empty range or zero width returns 0 instead of dividing by zero.
        if( count <= 0 ) {
            return 0;
        }

        long sum = 0;
        for( int row = startRow; row < endRow; row++ ) {
            int rowOffset = row * width;
            for( int col = 0; col < width; col++ ) {
                sum += pixels[rowOffset + col];
            }
        }
        // Variance is in squared gray levels. The threshold of 50 in findContentEdge corresponds
        // to a standard deviation of about 7 levels.
        double mean = (double)sum / count;

        // Second pass: compute variance
        double variance = 0;
        for( int row = startRow; row < endRow; row++ ) {
            int rowOffset = row * width;
            for( int col = 0; col < width; col++ ) {
                double diff = pixels[rowOffset + col] - mean;
                variance += diff * diff;
            }
        }

        return variance / count;
    }

    /**
     * Compute center-to-edge ratio: mean of center segments / mean of edge segments.
     */
    private double centerEdgeRatio( double[] profile ) {
        // Center segments: 3 and 4 (0-indexed)
        double center = ( profile[3] + profile[4] ) / 2.0;
        // Edge segments: 0, 1, 6, 7
        double edge = ( profile[0] + profile[1] + profile[6] + profile[7] ) / 4.0;

        // Near-zero edge energy returns 0 rather than a huge or infinite ratio.
        if( edge < 1e-10 ) {
            return 0.0;
        }

        return center / edge;
    }

    /**
     * Compute an 8-segment gradient profile over the given row range.
     *
     * When horizontal is true, each segment holds the mean squared horizontal
     * gradient; otherwise the mean squared vertical gradient.
     */
    private double[] gradientProfile( int[] pixels, int width, int rowStart, int rowEnd, boolean horizontal ) {
        int contentHeight = rowEnd - rowStart;
        double[] profile = new double[8];

        for( int i = 0; i < 8; i++ ) {
            // Integer division gives contiguous bounds that cover the whole range. For example,
            // 100 rows give 0-12, 12-25, 25-37, and so on up to 100. Fewer than 8 rows leaves some
            // segments empty, and those read 0.
            int y0 = rowStart + ( contentHeight * i / 8 );
            int y1 = rowStart + ( contentHeight * (i + 1) / 8 );

            if( horizontal ) {
                // Mean squared horizontal gradient in row range
                profile[i] = meanSquaredHorizontalDiff( pixels, width, y0, y1 );
            }
            else {
                // Mean squared vertical gradient in row range
                profile[i] = meanSquaredVerticalDiff( pixels, width, y0, y1 );
            }
        }

        return profile;
    }

    /**
     * Correlation of a profile with -|y| (high at center, low at edges).
     */
    private double correlationWithAbsY( double[] profile ) {
        double[] expected = new double[8];
        for( int i = 0; i < 8; i++ ) {
            // This gives -3.5, -2.5, -1.5, -0.5, -0.5, -1.5, -2.5, -3.5. Pearson correlation
            // ignores offset and scale, so only the center-peaked shape matters.
            expected[i] = -Math.abs( i - 3.5 );
        }
        return correlation( profile, expected );
    }

    /**
     * Find the top/bottom edge of actual video content (below letterbox bars).
     *
     * Scans inward from the frame edge looking for uniform/solid-color bars
     * (black, white, or any flat color). Returns the first position where
     * pixel variance exceeds the threshold, meaning actual content starts there.
     */
    private int findContentEdge( int[] pixels, int width, int height, boolean fromTop ) {
        // For example, a height of 480 gives bands of 15 rows. Frames shorter than 32 rows use
        // 1-row bands.
        int scanDepth = Math.max( 1, height / 32 );
        double varianceThreshold = 50.0; // Low — flat black/white bars have near-zero variance

        if( fromTop ) {
            // This returns the first row of the first band above the threshold. If no band
            // qualifies, it returns 0, meaning no top bar is trimmed.
            for( int row = 0; row < height - scanDepth; row += scanDepth ) {
                double var = pixelVariance( pixels, width, row, Math.min( row + scanDepth, height ) );
                if( var > varianceThreshold ) {
                    return row;
                }
            }
            return 0;
        }
        else {
            // The returned row is an exclusive bottom bound. If every band is flat it returns
            // height, so an entirely uniform frame keeps its full height as content.
            for( int row = height; row > scanDepth; row -= scanDepth ) {
                double var = pixelVariance( pixels, width, Math.max( row - scanDepth, 0 ), row );
                if( var > varianceThreshold ) {
                    return row;
                }
            }
            return height;
        }
    }

    /**
     * Format a double with 3 decimal places for logging.
     */
    private static String formatNumber( double value ) {
        // This uses the default locale, so the decimal separator may be a comma.
        return String.format( "%.3f", value );
    }

    /**
     * Format an array of doubles as [v1, v2, ...] with 3 decimal places each.
     */
    private static String formatArray( double[] values ) {
        StringBuilder sb = new StringBuilder( "[" );
        for( int i = 0; i < values.length; i++ ) {
            if( i > 0 ) {
                sb.append( ", " );
            }
            sb.append( formatNumber( values[i] ) );
        }
        sb.append( "]" );
        return sb.toString();
    }

    /**
     * Compute Pearson correlation between two arrays.
     */
    private double correlation( double[] a, double[] b ) {
        // a and b must have the same length; both callers pass 8 values.
        int n = a.length;
        double meanA = 0, meanB = 0;
        for( int i = 0; i < n; i++ ) {
            meanA += a[i];
            meanB += b[i];
        }
        meanA /= n;
        meanB /= n;

        double cov = 0, varA = 0, varB = 0;
        for( int i = 0; i < n; i++ ) {
            double diffA = a[i] - meanA;
            double diffB = b[i] - meanB;
            cov += diffA * diffB;
            varA += diffA * diffA;
            varB += diffB * diffB;
        }

        double denom = Math.sqrt( varA * varB );
        // A constant profile has zero variance and returns 0 instead of NaN.
        if( denom < 1e-10 ) {
            return 0.0;
        }

        return cov / denom;
    }

    // Thin wrappers delegating to BitmapUtils
    private static void toGrayscale( int[] rgb ) { BitmapUtils.toGrayscale( rgb ); }

    /**
     * Classify the video thumbnail.
     *
     * @param bitmap Single-eye frame extracted from video (not full SBS/TB frame)
     * @return Detected panoramic type
     */
    public PanoramaType classify( Bitmap bitmap ) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Extract pixel data
        int[] rgb = new int[width * height];
        bitmap.getPixels( rgb, 0, width, 0, 0, width, height );
        // From here on rgb holds gray levels 0-255, not ARGB.
        toGrayscale( rgb );

        // Find content edges (below letterbox bars)
        int topEdge = findContentEdge( rgb, width, height, true );
        int bottomEdge = findContentEdge( rgb, width, height, false );
        // For example, a height of 480 needs at least 240 content rows, otherwise the frame is
        // FLAT.
        int contentHeight = bottomEdge - topEdge;

        Logger.debug( "PanoramicDetector", "Frame: " + width + "x" + height
                + ", content bounds: " + topEdge + "-" + bottomEdge
                + " (" + contentHeight + "/" + height + ")" );

        // If content area is too small, treat as flat
        if( contentHeight < height * 0.5 ) {
            Logger.debug( "PanoramicDetector", "Content area too small -> FLAT" );
            return PanoramaType.FLAT;
        }

        // Compute gradient profiles within content area
        double[] hGrad = gradientProfile( rgb, width, topEdge, bottomEdge, true );
        double[] vGrad = gradientProfile( rgb, width, topEdge, bottomEdge, false );

        // H/V ratio profile
        double[] hvRatio = new double[8];
        for( int i = 0; i < 8; i++ ) {
            // Segments with almost no vertical gradient get ratio 0 to avoid dividing by near
            // zero.
            hvRatio[i] = vGrad[i] > 0.01 ? hGrad[i] / vGrad[i] : 0;
        }

        // Log detailed gradient data
        Logger.debug( "PanoramicDetector", "H gradient: " + formatArray( hGrad ) );
        Logger.debug( "PanoramicDetector", "V gradient: " + formatArray( vGrad ) );
        Logger.debug( "PanoramicDetector", "H/V ratio:  " + formatArray( hvRatio ) );
        double hCorr = correlationWithAbsY( hGrad );
        double hvCorr = correlationWithAbsY( hvRatio );
        double hCenterEdge = centerEdgeRatio( hGrad );
        double hvCenterEdge = centerEdgeRatio( hvRatio );
        Logger.debug( "PanoramicDetector", "H gradient corr with -|y|: " + formatNumber( hCorr ) + ", center/edge ratio: " + formatNumber( hCenterEdge ) );
        Logger.debug( "PanoramicDetector", "H/V ratio corr with -|y|: " + formatNumber( hvCorr ) + ", center/edge ratio: " + formatNumber( hvCenterEdge ) );

        // Use full frame aspect ratio for classification (not content-cropped)
        float aspectRatio = (float)width / height;
        // A 3840x1920 frame gives 2.0. The 360 window is 1.9-2.1 and the 180 window is 0.85-1.15,
        // so the two never overlap.
        boolean hasRatio360 = Math.abs( aspectRatio - 2.0f ) <= 0.1;
        boolean hasRatio180 = Math.abs( aspectRatio - 1.0f ) <= 0.15;
        Logger.debug( "PanoramicDetector", "Single-eye aspect ratio: " + formatNumber( aspectRatio )
                + " (ratio360=" + hasRatio360 + ", ratio180=" + hasRatio180 + ")" );

        // Single-eye gradient pattern for panoramic
        boolean looksPanoramic = hvCorr > 0.7;
        Logger.debug( "PanoramicDetector", "Panoramic by gradient: " + looksPanoramic
                + " (hvCorr>" + formatNumber(0.7) + ")" );

        // Combined: aspect ratio + single-eye gradient
        if( hasRatio360 && looksPanoramic ) {
            Logger.debug( "PanoramicDetector", "Detected: PANORAMIC_360 (ratio + gradient)" );
            return PanoramaType.PANORAMIC_360;
        }

        if( hasRatio180 && looksPanoramic ) {
            Logger.debug( "PanoramicDetector", "Detected: PANORAMIC_180 (ratio + gradient)" );
            return PanoramaType.PANORAMIC_180;
        }

        // Gradient-only: strong panoramic pattern
        if( hCorr > 0.8 && hvCorr > 0.8 ) {
            // Wider frame = more likely 360, narrower = more likely 180
            if( aspectRatio > 1.5 ) {
                // Since hvCorr > 0.8 already implies looksPanoramic, this is reached only when the
                // aspect ratio fits neither window.
                Logger.debug( "PanoramicDetector", "Detected: PANORAMIC_360 (strong gradient, wide frame)" );
                return PanoramaType.PANORAMIC_360;
            }
            else {
                Logger.debug( "PanoramicDetector", "Detected: PANORAMIC_180 (strong gradient, square-ish frame)" );
                return PanoramaType.PANORAMIC_180;
            }
        }

        Logger.debug( "PanoramicDetector", "Detected: FLAT" );
        return PanoramaType.FLAT;
    }
}
