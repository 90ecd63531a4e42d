/*
 * Static helpers that apply the stored VR display settings to the GVR view and the Android window.
 * They cover lens distortion, the neck model, async reprojection, overlay visibility, the GL ES
 * version, keep-screen-on, the display cutout, the system bars and the orientation. configureGvr
 * finishes by handing the configured view to the activity with setGvrView, after the EGL context
 * version has been set.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.google.vr.sdk.base.AndroidCompat;
import com.google.vr.sdk.base.GvrActivity;
import com.google.vr.sdk.base.GvrView;

import it.tornevia.lib.configuration.InfoStorage;

import app.core.WindowUtils;

public abstract class DisplayConfigurator {
    private static void configureOverlay(GvrView gvrView, InfoStorage storage) {
        int opacity = storage.getConfigItem("vr_overlay_opacity").getInteger();
        boolean showSettings = storage.getConfigItem("show_cardboard_settings_gear").getBoolean();
        boolean showGuide = storage.getConfigItem("show_guide").getBoolean();
        new OverlayController(gvrView).updateOverlay(opacity, showSettings, showGuide);
    }

    static void configureGvr(GvrActivity gvrActivity, GvrView gvrView, InfoStorage storage) {
        gvrView.setDistortionCorrectionEnabled(storage.getConfigItem("distortion_correction").getBoolean());
        // The setting is a whole-number percentage, for example 75 gives a factor of 0.75.
        // Dividing by 100.0f keeps this from being integer division.
        gvrView.setNeckModelFactor(storage.getConfigItem("cardboard_sdk_neck_model_factor").getInteger() / 100.0f);
        // The setter returns whether reprojection was actually enabled. Only then are sustained
        // performance mode and trigger emulation turned on.
        boolean asyncReprojectionEnabled = gvrView.setAsyncReprojectionEnabled(storage.getConfigItem("async_reprojection_enabled").getBoolean());
        if (asyncReprojectionEnabled) {
            AndroidCompat.setSustainedPerformanceMode(gvrActivity, true);
            gvrView.enableCardboardTriggerEmulation();
        }
        configureOverlay(gvrView, storage);
        // Request an OpenGL ES 3 context.
        gvrView.setEGLContextClientVersion(3);
        gvrActivity.setGvrView(gvrView);
    }

    // Keeps the screen on while the theater shows, and draws into the display cutout.
    static void applyWindowDefaults(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enableCutoutMode(window);
    }

    public static void enableCutoutMode(Window window) {
        // The cutout mode attribute exists only from Android P (API 28), so older versions keep
        // the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowUtils.setDisplayCutoutMode(window.getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
    }

    public static void hideSystemBars(final Window window) {
        // From Android R (API 30) the bars are hidden through WindowInsetsController and can be
        // revealed for a moment by swiping; a null controller leaves them as they are. Older
        // versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only the two forcing values change the orientation. Any other value leaves the activity's
     * requested orientation as it is.
     */
    static void applyOrientation(Activity activity, InfoStorage storage) {
        String orientationSetting = storage.getConfigItem("vr_landscape_orientation").getString();
        if ("force_vr_landscape_orientation".equals(orientationSetting)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if ("force_vr_reverse_landscape_orientation".equals(orientationSetting)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }
}
