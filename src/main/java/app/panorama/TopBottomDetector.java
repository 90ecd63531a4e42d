package app.panorama;

import android.graphics.Bitmap;

import app.core.Logger;

/**
 * Detects top-bottom (TB) 3D video with equal half similarity.
 *
 * TB videos display left and right eye views stacked vertically.
 */
public class TopBottomDetector {

    /**
     * Determine if bitmap shows top-bottom 3D with equal halves.
     *
     * @param bitmap Frame to analyze
     * @return true if TB with similar top and bottom halves
     */
    public boolean isTopBottom( Bitmap bitmap ) {
        HalfImageAnalyzer.HalfSimilarity similarity = HalfImageAnalyzer.analyze( bitmap, HalfImageAnalyzer.Orientation.VERTICAL );
        Logger.debug( "TopBottomPredicate", "TB check: " + similarity );

        // All three thresholds must be exceeded. SideBySideDetector applies the same values to the
        // HORIZONTAL split.
        boolean result = similarity.corrHalves > 0.5
            && similarity.corrRatio() > 1.3
            && similarity.histRatio() > 1.0;

        Logger.debug( "TopBottomPredicate", "TB detected: " + result );
        return result;
    }
}
