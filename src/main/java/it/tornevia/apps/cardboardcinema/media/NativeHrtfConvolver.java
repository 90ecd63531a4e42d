/*
 * Wraps a native convolver object that is held by a long handle. The constructor creates the
 * object and throws if the native side returns 0. setHrir and process forward to native code only
 * while the handle is nonzero. destroy frees the object once and zeroes the handle, so any later
 * call does nothing. The static block loads the native library when the class is first
 * initialized.
 */
package it.tornevia.apps.cardboardcinema.media;

public class NativeHrtfConvolver {
    static {
        System.loadLibrary("vrtheater_native");
    }

    /**
     * 0 means no native object: either creation failed or destroy() has run.
     */
    private long handle;

    public NativeHrtfConvolver(int filterLength, int sampleRate) {
        handle = nativeCreate(filterLength, sampleRate);
        if (handle == 0) {
            throw new RuntimeException("Failed to create native HRTF convolver (filterLength=" + filterLength + ", sampleRate=" + sampleRate + ")");
        }
    }

    public void destroy() {
        if (handle != 0) {
            nativeDestroy(handle);
            handle = 0;
        }
    }

    /**
     * The input samples are split into separate left and right output arrays, frameCount frames
     * per call.
     */
    public void process(short[] input, short[] outLeft, short[] outRight, int frameCount) {
        if (handle != 0) {
            nativeProcess(handle, input, outLeft, outRight, frameCount);
        }
    }

    public void setHrir(float[] loadedHrirLeft, float[] loadedHrirRight) {
        if (handle != 0) {
            nativeSetHrir(handle, loadedHrirLeft, loadedHrirRight);
        }
    }

    private static native long nativeCreate(int filterLength, int sampleRate);
    private static native void nativeDestroy(long handle);
    private static native void nativeProcess(long handle, short[] inShort, short[] outShortLeft, short[] outShortRight, int numFrames);
    private static native void nativeSetHrir(long handle, float[] loadedHrirLeft, float[] loadedHrirRight);
}
