// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class HeadTransform {
    // Column-major view matrix: the inverse of the head rotation.
    private final float[] headView = new float[16];
    // Head rotation as (x, y, z, w).
    private final float[] quaternion = {0f, 0f, 0f, 1f};

    public HeadTransform() {
        Matrix.setIdentityM(headView, 0);
    }

    void set(float[] view, float[] quaternionXyzw) {
        System.arraycopy(view, 0, headView, 0, 16);
        System.arraycopy(quaternionXyzw, 0, quaternion, 0, 4);
    }

    public void getHeadView(float[] headView, int offset) {
        System.arraycopy(this.headView, 0, headView, offset, 16);
    }

    public void getQuaternion(float[] quaternion, int offset) {
        System.arraycopy(this.quaternion, 0, quaternion, offset, 4);
    }

    public void getEulerAngles(float[] eulerAngles, int offset) {
        float[] m = headView;
        float pitch = (float) Math.asin(Math.max(-1f, Math.min(1f, m[6])));
        float yaw;
        float roll;
        if (Math.sqrt(1f - m[6] * m[6]) >= 0.01f) {
            yaw = (float) Math.atan2(-m[2], m[10]);
            roll = (float) Math.atan2(-m[4], m[5]);
        } else {
            yaw = 0f;
            roll = (float) Math.atan2(m[1], m[0]);
        }
        eulerAngles[offset] = -pitch;
        eulerAngles[offset + 1] = -yaw;
        eulerAngles[offset + 2] = -roll;
    }
}
