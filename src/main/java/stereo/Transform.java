package stereo;

import java.io.Serializable;

/**
 * The audio track to play, -1 for the player's own choice
 */
public class Transform implements Serializable {
    private final int track;

    public Transform(int track) {
        this.track = track;
    }

    public static Transform identity() {
        return new Transform(-1);
    }

    public static Transform none() {
        return new Transform(-1);
    }

    public int getTrack() {
        return track;
    }

    public int getStreamType() {
        return track;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Transform && ((Transform) obj).track == track;
    }

    @Override
    public int hashCode() {
        return track;
    }
}
