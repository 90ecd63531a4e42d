/*
 * Immutable, serializable value made of a stereo type, an aspect ratio and a kind string; the
 * factories set kind to "image" or "video". Each modifier returns a new instance with one
 * component changed and the other two kept. equals and hashCode cover all three components.
 */
package stereo;

import it.tornevia.vrtheater.messages.AspectRatio;

import java.io.Serializable;

public class MediaFormat implements Serializable {

    private final StereoType stereo;
    private final AspectRatio ratio;
    private final String kind;

    /**
     * Private, so kind can only come from the two factories; all components must be non-null
     * because equals and hashCode dereference them.
     */
    private MediaFormat(StereoType stereo, AspectRatio ratio, String kind) {
        this.stereo = stereo;
        this.ratio = ratio;
        this.kind = kind;
    }

    public static MediaFormat image(StereoType stereoType, AspectRatio aspectRatio) {
        return new MediaFormat(stereoType, aspectRatio, "image");
    }

    public static MediaFormat video(StereoType stereoType, AspectRatio aspectRatio) {
        return new MediaFormat(stereoType, aspectRatio, "video");
    }

    public MediaFormat withSwappedStereo() {
        // Cycles SBS, TOP BOTTOM, ANAGLYPH RED/CYAN, mono, back to SBS; any other name throws
        // IllegalStateException.
        return new MediaFormat(stereo.nextType(), ratio, kind);
    }

    public MediaFormat cycleRatio() {
        return new MediaFormat(stereo, ratio.nextRatio(), kind);
    }

    public MediaFormat switchPanoramic() {
        return new MediaFormat(stereo, ratio.switchPanoramicType(), kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MediaFormat that = (MediaFormat) obj;

        if (!stereo.equals(that.stereo)) return false;
        if (!ratio.equals(that.ratio)) return false;
        return kind.equals(that.kind);

    }

    public float getRatioValue() {
        return ratio.getFloatRatio();
    }

    public String getKind() {
        return kind;
    }

    public String getStereoName() {
        return stereo.getType();
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal formats hash equally.
        int result = stereo.hashCode();
        result = 31 * result + ratio.hashCode();
        result = 31 * result + kind.hashCode();
        return result;
    }
}
