/*
 * Assigns the given display-cutout mode to a window's LayoutParams, changing only that field.
 */
package app.core;

import android.view.WindowManager;

/**
 * Utilities for manipulating Windows.
 */
public abstract class WindowUtils {
    public static void setDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
