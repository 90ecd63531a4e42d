package stereo;

import it.tornevia.vrtheater.messages.AspectRatio;

import java.io.Serializable;

public class MediaItem2 implements Serializable {

    private final StereoType stereo;
    private final AspectRatio ratio;
    private final String kind;

    private MediaItem2(StereoType stereo, AspectRatio ratio, String kind) {
        this.stereo = stereo;
        this.ratio = ratio;
        this.kind = kind;
    }

    public static MediaItem2 image(StereoType stereoType, AspectRatio aspectRatio) {
        return new MediaItem2(stereoType, aspectRatio, "image");
    }

    public static MediaItem2 video(StereoType stereoType, AspectRatio aspectRatio) {
        return new MediaItem2(stereoType, aspectRatio, "video");
    }

    public MediaItem2 withSwappedStereo() {
        return new MediaItem2(stereo.nextType(), ratio, kind);
    }

    public MediaItem2 cycleRatio() {
        return new MediaItem2(stereo, ratio.nextRatio(), kind);
    }

    public MediaItem2 switchPanoramic() {
        return new MediaItem2(stereo, ratio.switchPanoramicType(), kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MediaItem2 that = (MediaItem2) obj;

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
        int result = stereo.hashCode();
        result = 31 * result + ratio.hashCode();
        result = 31 * result + kind.hashCode();
        return result;
    }
}
