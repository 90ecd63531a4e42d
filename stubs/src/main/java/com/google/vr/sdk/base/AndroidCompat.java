// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.sdk.base;

import android.app.Activity;

public class AndroidCompat {
    private AndroidCompat() {
    }

    public static void setSustainedPerformanceMode(Activity activity, boolean enabled) {
        activity.getWindow().setSustainedPerformanceMode(enabled);
    }
}
