/*
 * Read-only description of a media scene: its URI, kind, media time, audio track and stream,
 * looping flag and video scaling mode.
 */
package app.core;

import stereo.AudioTrackSelection;

public interface SceneRecord {
    AudioTrackSelection getAudioTrack();

    long getMediaTime();

    String getKind();

    int getAudioStream();

    boolean isLooping();

    int getVideoScalingMode();

    String getUri();
}
