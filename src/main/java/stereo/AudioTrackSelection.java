/*
 * Wraps an audio track number, where -1 (from none()) means no track is chosen; instances are
 * serializable and are compared and hashed by that number alone, so none() equals new
 * AudioTrackSelection(-1).
 */
package stereo;

import java.io.Serializable;

/**
 * The audio track to play, -1 for the player's own choice
 */
public class AudioTrackSelection implements Serializable {
    private final int track;

    public AudioTrackSelection(int track) {
        this.track = track;
    }

    public static AudioTrackSelection none() {
        return new AudioTrackSelection(-1);
    }

    public int getTrack() {
        return track;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AudioTrackSelection && ((AudioTrackSelection) obj).track == track;
    }

    @Override
    public int hashCode() {
        return track;
    }
}
