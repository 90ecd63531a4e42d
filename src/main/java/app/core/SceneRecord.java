package app.core;

import stereo.AudioTrackSelection;

public interface SceneRecord {
    AudioTrackSelection getTransform();

    long getTimestamp();

    String getName();

    int getCount();

    boolean isEnabled();

    int getIndex();

    String getLabel();
}
