package app.panorama;

/**
 * Detected panoramic orientation of a video frame.
 */
public enum PanoramaType {
    /** Flat/rectilinear content (not panoramic). */
    FLAT,

    /** 180-degree panoramic. */
    PANORAMIC_180,

    /** 360-degree panoramic. */
    PANORAMIC_360
}
