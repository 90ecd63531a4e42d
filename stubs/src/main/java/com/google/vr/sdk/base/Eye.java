// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class Eye {
    public static class Type {
        public static final int MONOCULAR = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    private static final float IPD = 0.064f;
    private static final float FIELD_OF_VIEW_Y = 90f;

    private final int type;
    private final float[] eyeView = new float[16];
    private final Viewport viewport = new Viewport();

    public Eye(int type) {
        this.type = type;
        Matrix.setIdentityM(eyeView, 0);
    }

    // Eye view = translation by half the IPD (the world moves the opposite way to the eye) times the head view.
    void update(float[] headView, int x, int y, int width, int height) {
        float offset = type == Type.LEFT ? IPD / 2f : type == Type.RIGHT ? -IPD / 2f : 0f;
        float[] translation = new float[16];
        Matrix.setIdentityM(translation, 0);
        Matrix.translateM(translation, 0, offset, 0f, 0f);
        Matrix.multiplyMM(eyeView, 0, translation, 0, headView, 0);
        viewport.setViewport(x, y, width, height);
    }

    public int getType() {
        return type;
    }

    public float[] getEyeView() {
        return eyeView;
    }

    public float[] getPerspective(float zNear, float zFar) {
        float[] perspective = new float[16];
        float aspect = viewport.height > 0 ? (float) viewport.width / viewport.height : 1f;
        Matrix.perspectiveM(perspective, 0, FIELD_OF_VIEW_Y, aspect, zNear, zFar);
        return perspective;
    }
}
