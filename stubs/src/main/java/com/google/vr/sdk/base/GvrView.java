// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.sdk.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Arrays;

// Renders on its own GL thread into a 1x1 pbuffer: there is no lens distortion, overlay or reprojection.
public class GvrView extends FrameLayout {
    public static interface StereoRenderer {
        void onNewFrame(HeadTransform headTransform);

        void onDrawEye(Eye eye);

        void onFinishFrame(Viewport viewport);

        void onSurfaceChanged(int width, int height);

        void onSurfaceCreated(javax.microedition.khronos.egl.EGLConfig config);

        void onRendererShutdown();
    }

    private static final long FRAME_MILLIS = 16;

    private final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private final Object poseLock = new Object();
    private final float[] sensorHeadView = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};
    private final float[] sensorQuaternion = {0f, 0f, 0f, 1f};
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] vector = Arrays.copyOf(event.values, Math.min(4, event.values.length));
            float[] rotation = new float[16];
            float[] wxyz = new float[4];
            // Row-major rotation read as column-major is its inverse: the head view.
            SensorManager.getRotationMatrixFromVector(rotation, vector);
            SensorManager.getQuaternionFromVector(wxyz, vector);
            synchronized (poseLock) {
                System.arraycopy(rotation, 0, sensorHeadView, 0, 16);
                sensorQuaternion[0] = wxyz[1];
                sensorQuaternion[1] = wxyz[2];
                sensorQuaternion[2] = wxyz[3];
                sensorQuaternion[3] = wxyz[0];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private StereoRenderer renderer;
    private volatile boolean stereoMode = true;
    private int clientVersion = 2;
    // The GL thread renders while it is this one: onPause clears it, so a stale thread always ends.
    private volatile Thread glThread;
    private Runnable triggerListener;
    private SensorManager sensorManager;

    public GvrView(Context context) {
        super(context);
    }

    public GvrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(StereoRenderer renderer) {
        this.renderer = renderer;
    }

    public void setStereoModeEnabled(boolean enabled) {
        stereoMode = enabled;
    }

    // No lens distortion and no neck model here.
    public void setDistortionCorrectionEnabled(boolean enabled) {
    }

    public void setNeckModelFactor(float factor) {
    }

    /**
     * Always returns false here, whereas the real SDK returns true when async reprojection could
     * be enabled, so callers will always take their no-reprojection path.
     */
    public boolean setAsyncReprojectionEnabled(boolean enabled) {
        return false;
    }

    public void enableCardboardTriggerEmulation() {
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    void setTriggerListener(Runnable listener) {
        triggerListener = listener;
    }

    public void queueEvent(Runnable event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (triggerListener != null) {
                triggerListener.run();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void onResume() {
        if (renderer == null || glThread != null) {
            return;
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
        if (sensor != null) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        final StereoRenderer frameRenderer = renderer;
        // The view has zero size before layout, so 1920x1080 is assumed here. onSurfaceChanged
        // then reports this size even though only a 1x1 pbuffer exists, while the real SDK reports
        // the actual surface size.
        final int width = getWidth() > 0 ? getWidth() : 1920;
        final int height = getHeight() > 0 ? getHeight() : 1080;
        glThread = new Thread(() -> renderLoop(frameRenderer, width, height), "GvrView GL");
        glThread.start();
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
        Thread thread = glThread;
        if (thread == null) {
            return;
        }
        glThread = null;
        if (thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void shutdown() {
        onPause();
    }

    private void runEvents() {
        while (true) {
            Runnable event;
            synchronized (events) {
                event = events.poll();
            }
            if (event == null) {
                return;
            }
            event.run();
        }
    }

    private void renderLoop(StereoRenderer frameRenderer, int width, int height) {
        // When EGL setup fails, egl is null but the loop still runs every callback with no current
        // GL context, unlike the real SDK, where the renderer always has one.
        EglState egl = EglState.create(clientVersion);
        HeadTransform headTransform = new HeadTransform();
        float[] headView = new float[16];
        float[] quaternion = new float[4];
        Eye monocular = new Eye(Eye.Type.MONOCULAR);
        Eye left = new Eye(Eye.Type.LEFT);
        Eye right = new Eye(Eye.Type.RIGHT);
        Viewport viewport = new Viewport();
        viewport.setViewport(0, 0, width, height);
        try {
            // Passes null for the config, unlike the real SDK, which hands the renderer the chosen
            // EGLConfig, so renderers must not read it here.
            frameRenderer.onSurfaceCreated(null);
            frameRenderer.onSurfaceChanged(width, height);
            while (glThread == Thread.currentThread()) {
                runEvents();
                synchronized (poseLock) {
                    System.arraycopy(sensorHeadView, 0, headView, 0, 16);
                    System.arraycopy(sensorQuaternion, 0, quaternion, 0, 4);
                }
                headTransform.set(headView, quaternion);
                frameRenderer.onNewFrame(headTransform);
                if (stereoMode) {
                    left.update(headView, 0, 0, width / 2, height);
                    right.update(headView, width / 2, 0, width - width / 2, height);
                    frameRenderer.onDrawEye(left);
                    frameRenderer.onDrawEye(right);
                } else {
                    monocular.update(headView, 0, 0, width, height);
                    frameRenderer.onDrawEye(monocular);
                }
                frameRenderer.onFinishFrame(viewport);
                try {
                    // Frames are paced by a fixed sleep of FRAME_MILLIS rather than by the
                    // display's vsync as in the real SDK, so each frame takes the render time plus
                    // 16 ms and the rate stays below about 60 per second.
                    Thread.sleep(FRAME_MILLIS);
                } catch (InterruptedException e) {
                    break;
                }
            }
            frameRenderer.onRendererShutdown();
        } finally {
            if (egl != null) {
                egl.release();
            }
        }
    }

    // An EGL14 context current on a 1x1 pbuffer; null when any step fails (as under Robolectric's shadows).
    private static final class EglState {
        private EGLDisplay display;
        private EGLContext context = EGL14.EGL_NO_CONTEXT;
        private EGLSurface surface = EGL14.EGL_NO_SURFACE;

        static EglState create(int clientVersion) {
            EglState egl = new EglState();
            try {
                egl.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                int[] version = new int[2];
                if (egl.display == null || egl.display == EGL14.EGL_NO_DISPLAY
                        || !EGL14.eglInitialize(egl.display, version, 0, version, 1)) {
                    return null;
                }
                int renderable = clientVersion >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
                int[] configAttribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, renderable, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                if (!EGL14.eglChooseConfig(egl.display, configAttribs, 0, configs, 0, 1, count, 0) || count[0] < 1) {
                    return null;
                }
                int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL14.EGL_NONE};
                egl.context = EGL14.eglCreateContext(egl.display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
                int[] surfaceAttribs = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
                egl.surface = EGL14.eglCreatePbufferSurface(egl.display, configs[0], surfaceAttribs, 0);
                if (egl.context == null || egl.context == EGL14.EGL_NO_CONTEXT || egl.surface == null
                        || egl.surface == EGL14.EGL_NO_SURFACE
                        || !EGL14.eglMakeCurrent(egl.display, egl.surface, egl.surface, egl.context)) {
                    egl.release();
                    return null;
                }
                return egl;
            } catch (RuntimeException | LinkageError e) {
                return null;
            }
        }

        void release() {
            try {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
                EGL14.eglReleaseThread();
            } catch (RuntimeException | LinkageError e) {
                // Nothing left to release.
            }
        }
    }
}
