package app.core;

import stereo.Transform;

public interface SceneRecord {
    Transform getAudioTrack();

    long getMediaTime();

    String getKind();

    int getAudioStream();

    boolean isLooping();

    int getVideoScalingMode();

    String getUri();
}
