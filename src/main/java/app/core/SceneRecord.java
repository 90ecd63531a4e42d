package app.core;

import stereo.Transform;

public interface SceneRecord {
    Transform getTransform();

    long getTimestamp();

    String getName();

    int getCount();

    boolean isEnabled();

    int getIndex();

    String getLabel();
}
