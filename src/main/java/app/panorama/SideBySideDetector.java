package app.panorama;

import android.graphics.Bitmap;

import app.core.Logger;

/**
 * Detects side-by-side (SBS) 3D video with equal half similarity.
 *
 * SBS videos display left and right eye views side by side horizontally.
 */
public class SideBySideDetector {

    /**
     * Determine if bitmap shows side-by-side 3D with equal halves.
     *
     * @param bitmap Frame to analyze
     * @return true if SBS with similar left and right halves
     */
    public boolean isSideBySide( Bitmap bitmap ) {
        HalfImageAnalyzer.HalfSimilarity similarity = HalfImageAnalyzer.analyze( bitmap, HalfImageAnalyzer.Orientation.HORIZONTAL );
        Logger.debug( "SideBySidePredicate", "SBS check: " + similarity );

        // All three thresholds must be exceeded. TopBottomDetector applies the same values to the
        // VERTICAL split.
        boolean result = similarity.corrHalves > 0.5
            && similarity.corrRatio() > 1.3
            && similarity.histRatio() > 1.0;

        Logger.debug( "SideBySidePredicate", "SBS detected: " + result );
        return result;
    }
}
