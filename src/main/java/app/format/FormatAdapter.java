/*
 * Picks an index into the list of valid aspect ratios, which is loaded once in the constructor:
 * the saved index when remembering is enabled, the closest non-panoramic ratio to a video or
 * screen aspect, or a default chosen by a panoramic flag. getRatio turns any of these indices back
 * into a ratio object.
 */
package app.format;

import android.content.Context;
import android.content.SharedPreferences;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.vrtheater.messages.AspectRatio;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import java.util.List;

class FormatAdapter {

    private final Context context;
    private final List ratios;

    FormatAdapter(Context context) {
        this.context = context;
        ratios = DefaultAspectRatio.validChoices();
    }

    private int loadSavedRatioIndex() {
        InfoStorage configs = CardboardTheaterApp.getStorage();
        SharedPreferences prefs = context.getSharedPreferences("basic_config", Context.MODE_PRIVATE);
        // With remembering off, any saved value is ignored and index 3 is returned, the same as
        // the fallback when nothing was saved.
        if (isRememberAspectRatioEnabled(configs)) {
            return prefs.getInt("Saved aspect ratio", 3);
        } else {
            return 3;
        }
    }

    private boolean isRememberAspectRatioEnabled(InfoStorage storage) {
        return storage.getConfigItem("debug_ui_remember_aspect_ratio").getBoolean();
    }

    int pickNearestRatioIndex(float videoAspect, float screenAspect) {
        int videoIndex = nearestNonPanoramicIndex(videoAspect);
        int screenIndex = nearestNonPanoramicIndex(screenAspect);
        // The aspect whose nearest ratio fits more tightly wins, and a tie goes to the video; for
        // example, a video gap of 0.01 against a screen gap of 0.05 returns videoIndex.
        if (videoIndex != screenIndex) {
            float videoGap = Math.abs(((AspectRatio) ratios.get(videoIndex)).getFloatRatio() - videoAspect);
            float screenGap = Math.abs(((AspectRatio) ratios.get(screenIndex)).getFloatRatio() - screenAspect);
            return videoGap <= screenGap ? videoIndex : screenIndex;
        }
        return videoIndex;
    }

    /**
     * The strict comparison keeps the first of equally close entries, and 0 is returned if no
     * entry is non-panoramic, even when entry 0 is panoramic.
     */
    int nearestNonPanoramicIndex(float ratio) {
        int bestIndex = 0;
        float bestGap = Float.MAX_VALUE;
        for (int i = 0; i < ratios.size(); i++) {
            AspectRatio candidate = (AspectRatio) ratios.get(i);
            if (!candidate.isPanoramic()) {
                float gap = Math.abs(candidate.getFloatRatio() - ratio);
                if (gap < bestGap) {
                    bestGap = gap;
                    bestIndex = i;
                }
            }
        }
        return bestIndex;
    }

    int defaultRatioIndex(boolean panoramic) {
        float targetRatio = panoramic ? 2.0f : 1.0f;
        for (int i = 0; i < ratios.size(); i++) {
            AspectRatio candidate = (AspectRatio) ratios.get(i);
            // Only panoramic entries within 0.1 of 2.0 or 1.0 qualify, and the first match wins;
            // otherwise the nearest non-panoramic entry is used.
            if (candidate.isPanoramic() && Math.abs(candidate.getFloatRatio() - targetRatio) < 0.1f) {
                return i;
            }
        }
        return nearestNonPanoramicIndex(targetRatio);
    }

    AspectRatio getRatio(int index) {
        return (AspectRatio) ratios.get(index);
    }

    int getSavedRatioIndex() {
        return loadSavedRatioIndex();
    }
}
