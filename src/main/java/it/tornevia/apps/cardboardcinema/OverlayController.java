/*
 * Applies a percentage opacity to the GVR view's back button, settings button and alignment
 * marker, hiding any whose flag is off.
 */
package it.tornevia.apps.cardboardcinema;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.google.vr.cardboard.R;
import com.google.vr.sdk.base.GvrView;

class OverlayController {
    private final GvrView gvrView;

    OverlayController(GvrView gvrView) {
        this.gvrView = gvrView;
    }

    /**
     * The opacity is divided by 100, so 40 gives an alpha of 0.4. Both buttons follow
     * showSettings. An alpha of zero, from a false flag or an opacity of 0, hides a view instead
     * of fading it.
     */
    void updateOverlay(int opacity, boolean showSettings, boolean showGuide) {
        float alpha = opacity / 100.0f;
        View backButton = this.gvrView.findViewById(R.id.ui_back_button);
        applyButtonAlpha(backButton, showSettings ? alpha : 0.0f);
        View settingsButton = this.gvrView.findViewById(R.id.ui_settings_button);
        applyButtonAlpha(settingsButton, showSettings ? alpha : 0.0f);
        applyMarkerAlpha(this.gvrView, showGuide ? alpha : 0.0f);
    }

    /**
     * Does nothing when the container or the marker view is missing. A visible marker gets the
     * alpha and a red background.
     */
    private void applyMarkerAlpha(View markerContainer, float alpha) {
        View markerView;
        if (markerContainer != null && (markerView = markerContainer.findViewById(R.id.ui_alignment_marker)) != null) {
            if (alpha == 0.0f) {
                markerView.setVisibility(View.INVISIBLE);
                return;
            }
            markerView.setVisibility(View.VISIBLE);
            markerView.setAlpha(alpha);
            markerView.setBackgroundColor(Color.RED);
        }
    }

    /**
     * A view that is not an ImageButton is hidden at zero alpha and otherwise left unchanged.
     */
    private void applyButtonAlpha(View button, float alpha) {
        if (button != null) {
            if (alpha == 0.0f) {
                button.setVisibility(View.INVISIBLE);
            } else if (button instanceof ImageButton) {
                button.setVisibility(View.VISIBLE);
                button.setAlpha(alpha);
                ((ImageButton) button).setColorFilter(Color.RED);
            }
        }
    }
}
