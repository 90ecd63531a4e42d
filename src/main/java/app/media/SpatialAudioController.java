package app.media;

import androidx.media3.common.audio.AudioProcessor;

/**
 * Shared control surface for spatial audio processors.
 *
 * Positions are given as direction vectors (x, y, z).
 */
public interface SpatialAudioController extends AudioProcessor {
    /**
     * -z is forward; the shown implementations ignore a zero-length direction.
     */
    void setSourcePosition(float x, float y, float z);
    void setHeadTrackingEnabled(boolean enabled);
    /**
     * Applied only while head tracking is enabled.
     */
    void setSourcePositions(float leftX, float leftY, float leftZ, float rightX, float rightY, float rightZ);
}
