/*
 * Holds a 4x4 column-major view rotation from head tracking, limited to the pitch, yaw and roll
 * axes named in the control schemes. The matrix is recomputed only on the update that follows
 * setPaused(true). It comes from the orientation tracker when one is given, otherwise from the
 * head transform. setMatrices stores a saved heading with its reference head view, and the next
 * update re-bases that heading against the current head view. Only the paused flag is guarded by
 * the object's lock.
 */
package it.tornevia.apps.cardboardcinema;

import android.opengl.Matrix;

import util.Checks;

import com.google.vr.sdk.base.HeadTransform;

import java.util.Set;

class HeadPoseMatrix {
    private final boolean pitchEnabled;
    private boolean pendingUpdate;
    private float[] baseMatrix;
    private boolean paused;
    private float[] viewMatrix;
    /**
     * True until the array is allocated; ensureMatrix and applyTracker clear it.
     */
    private boolean needsAllocation = true;
    private final boolean yawEnabled;
    private final boolean rollEnabled;

    /**
     * With no axes enabled the view becomes identity. With all three enabled, the head quaternion
     * is used as it is. Otherwise the Euler angles are read, the disabled axes are zeroed, and a
     * normalized quaternion is rebuilt from what remains. For example, with only YAW enabled,
     * looking up and to the left gives a pure yaw rotation.
     */
    private void computeRotation(HeadTransform headTransform) {
        if (!pitchEnabled && !yawEnabled && !rollEnabled) {
            Matrix.setIdentityM(viewMatrix, 0);
            return;
        }

        float x, y, z, w;
        if (pitchEnabled && yawEnabled && rollEnabled) {
            float[] quaternion = new float[4];
            headTransform.getQuaternion(quaternion, 0);
            x = quaternion[0];
            y = quaternion[1];
            z = quaternion[2];
            w = quaternion[3];
        } else {
            float[] eulerAngles = new float[3];
            headTransform.getEulerAngles(eulerAngles, 0);
            float roll = rollEnabled ? eulerAngles[2] : 0f;
            var quaternion = geometry.Quaternion.fromEulerAngles(
                    pitchEnabled ? eulerAngles[0] : 0f,
                    yawEnabled ? eulerAngles[1] : 0f,
                    roll
            );
            geometry.Quaternion.normalize(quaternion);
            x = quaternion.x;
            y = quaternion.y;
            z = quaternion.z;
            w = quaternion.w;
        }
        ensureMatrix();
        // Rotation matrix built from the unit quaternion (x, y, z, w).
        viewMatrix[0] = w * w + x * x - y * y - z * z;
        viewMatrix[1] = (x * 2f * y) + (z * 2f * w);
        viewMatrix[2] = (x * 2f * z) - (y * 2f * w);
        // Entries 3, 7, 11 and 12 to 14 are zero and entry 15 is one, so the result is a pure
        // rotation in OpenGL column-major order.
        viewMatrix[3] = 0f;
        viewMatrix[4] = (x * 2f * y) - (z * 2f * w);
        viewMatrix[5] = w * w - x * x + y * y - z * z;
        viewMatrix[6] = (y * 2f * z) + (x * 2f * w);
        viewMatrix[7] = 0f;
        viewMatrix[8] = (x * 2f * z) + (y * 2f * w);
        viewMatrix[9] = (y * 2f * z) - (x * 2f * w);
        viewMatrix[10] = w * w - x * x - y * y + z * z;
        viewMatrix[11] = 0f;
        viewMatrix[12] = 0f;
        viewMatrix[13] = 0f;
        viewMatrix[14] = 0f;
        viewMatrix[15] = 1f;
    }

    /**
     * Writes the tracker's matrix transposed into the existing array, and for a rotation the
     * transpose is its inverse. The constructor has already allocated viewMatrix, so clearing
     * needsAllocation here keeps that array.
     */
    private void applyTracker(OrientationTracker orientationTracker) {
        Matrix.transposeM(viewMatrix, 0, orientationTracker.getMatrix(), 0);
        needsAllocation = false;
    }

    /**
     * Allocates the array once and afterwards only resets it to identity. So an array returned
     * earlier by getMatrix keeps seeing the live values.
     */
    private void ensureMatrix() {
        if (needsAllocation) {
            needsAllocation = false;
            viewMatrix = new float[16];
        }
        Matrix.setIdentityM(viewMatrix, 0);
    }

    private static void clearTranslation(float[] matrix) {
        matrix[12] = 0f;
        matrix[13] = 0f;
        matrix[14] = 0f;
    }

    /**
     * Re-bases a restored heading. Translation is stripped from both the current head view and the
     * saved reference. With only rotation left, the transpose of the head view is its inverse, and
     * multiplying it by the reference gives the head's change since the heading was saved. That
     * change is then premultiplied onto the heading. baseMatrix is consumed and set to null, and
     * update clears pendingUpdate, so this runs once per setMatrices.
     */
    private void updateFromHead(HeadTransform headTransform) {
        var headView = new float[16];
        headTransform.getHeadView(headView, 0);
        clearTranslation(headView);
        clearTranslation(baseMatrix);
        float[] inverseHeadView = new float[16];
        Matrix.transposeM(inverseHeadView, 0, headView, 0);
        float[] headChange = new float[16];
        Matrix.multiplyMM(headChange, 0, inverseHeadView, 0, baseMatrix, 0);
        float[] corrected = new float[16];
        Matrix.multiplyMM(corrected, 0, headChange, 0, viewMatrix, 0);
        System.arraycopy(corrected, 0, viewMatrix, 0, 16);
        baseMatrix = null;
    }

    private HeadPoseMatrix(boolean pitch, boolean yaw, boolean roll) {
        pitchEnabled = pitch;
        yawEnabled = yaw;
        rollEnabled = roll;
        ensureMatrix();
    }

    /**
     * Both accessors of paused take the object's lock, so reads and writes of the flag are
     * synchronized with each other.
     */
    private synchronized boolean isPaused() {
        return paused;
    }

    float[] getMatrix() {
        Checks.checkState(viewMatrix != null);
        return viewMatrix;
    }

    synchronized void setPaused(boolean value) {
        paused = value;
    }

    /**
     * A pending re-base runs first. A recompute happens only if paused was set, and it clears the
     * flag so that following updates leave the matrix alone.
     */
    void update(HeadTransform headTransform, OrientationTracker orientationTracker) {
        if (pendingUpdate) {
            updateFromHead(headTransform);
            pendingUpdate = false;
        }
        if (isPaused()) {
            setPaused(false);
            if (orientationTracker != null) {
                applyTracker(orientationTracker);
            } else {
                computeRotation(headTransform);
            }
        }
    }

    /**
     * Anything but a 16-element array fails the state check. The values are copied into the
     * existing array, not aliased.
     */
    void setMatrix(float[] matrix) {
        Checks.checkState(matrix != null && matrix.length == 16);
        ensureMatrix();
        System.arraycopy(matrix, 0, viewMatrix, 0, 16);
    }

    /**
     * Both arrays must hold 16 elements. The reference is copied into a new baseMatrix and
     * pendingUpdate is set, so the next update applies the re-base.
     */
    void setMatrices(float[] headingCorrection, float[] headViewReference) {
        Checks.checkState(headingCorrection != null && headingCorrection.length == 16);
        Checks.checkState(headViewReference != null && headViewReference.length == 16);
        ensureMatrix();
        System.arraycopy(headingCorrection, 0, viewMatrix, 0, 16);
        baseMatrix = new float[16];
        System.arraycopy(headViewReference, 0, baseMatrix, 0, 16);
        pendingUpdate = true;
    }

    /**
     * Returns a snapshot that later updates leave unchanged, unlike getMatrix, which returns the
     * live array.
     */
    float[] copyMatrix() {
        float[] matrixView = new float[16];
        System.arraycopy(viewMatrix, 0, matrixView, 0, 16);
        return matrixView;
    }

    /**
     * The scheme names are matched exactly. A set holding none of the three gives a matrix that
     * each recompute sets to identity.
     */
    static HeadPoseMatrix create(Set<String> controlSchemes) {
        return new HeadPoseMatrix(
                controlSchemes.contains("PITCH"),
                controlSchemes.contains("YAW"),
                controlSchemes.contains("ROLL")
        );
    }
}
