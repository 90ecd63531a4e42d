// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.sdk.base;

import android.app.Activity;

public class GvrActivity extends Activity {
    private GvrView gvrView;

    public void setGvrView(GvrView gvrView) {
        this.gvrView = gvrView;
        gvrView.setTriggerListener(this::onCardboardTrigger);
    }

    public GvrView getGvrView() {
        return gvrView;
    }

    public void onCardboardTrigger() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gvrView != null) {
            gvrView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (gvrView != null) {
            gvrView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (gvrView != null) {
            gvrView.shutdown();
        }
        super.onDestroy();
    }
}
