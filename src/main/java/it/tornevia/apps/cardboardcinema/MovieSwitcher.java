/*
 * Runs without a screen: onCreate reads a SwitchOperation and the current SceneParameters from the
 * extras, and apply derives the new parameters. It then picks a start time, launches
 * CardboardTheaterActivity with them and finishes itself.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.BundleCompat;

import playback.PlaybackStore;

import subtitles.SubtitleSettings;

// No UI: applies a theater control's switch to the scene parameters and starts the theater again with them.
public class MovieSwitcher extends Activity {
    public enum SwitchOperation {
        SWITCH_3D,
        PREVIOUS_TRACK,
        NEXT_TRACK,
        SWITCH_RATIO,
        SWITCH_SCREEN_TYPE
    }

    private static final int GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;

    /**
     * Returns new parameters through the with... methods; a track change moves the playback
     * settings by +1 or -1 and resets the subtitles to none. A null operation throws
     * NullPointerException at the switch.
     */
    static SceneParameters apply(SwitchOperation operation, SceneParameters parameters) {
        switch (operation) {
            case NEXT_TRACK:
            case PREVIOUS_TRACK:
                return parameters
                        .withPlaybackSettings(parameters.getPlaybackSettings().move(operation == SwitchOperation.NEXT_TRACK ? 1 : -1))
                        .withSubtitleSettings(SubtitleSettings.none());
            case SWITCH_3D:
                return parameters.withVideoSettings(parameters.getVideoSettings().withSwappedStereo());
            case SWITCH_RATIO:
                return parameters.withVideoSettings(parameters.getVideoSettings().cycleRatio());
            case SWITCH_SCREEN_TYPE:
                return parameters.withVideoSettings(parameters.getVideoSettings().switchPanoramic());
            default:
                throw new IllegalStateException("Unknown operation " + operation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent received = getIntent();
        Bundle extras = received.getExtras();
        SwitchOperation operation = (SwitchOperation) BundleCompat.getSerializableCompat(extras, "operation", SwitchOperation.class);
        SceneParameters parameters = apply(operation,
                (SceneParameters) BundleCompat.getSerializableCompat(extras, "scene_parameters", SceneParameters.class));
        boolean trackChange = operation == SwitchOperation.NEXT_TRACK || operation == SwitchOperation.PREVIOUS_TRACK;
        // Starts from 0 when the track changed and the "reset_position_on_track_change" option is
        // on. Otherwise it starts from the last stored position of the current item of the
        // parameters after apply, default 0. So with the option off, a track change resumes the
        // new track where it was left.
        long mediaTime = trackChange && CardboardTheaterApp.getStorage().getConfigItem("reset_position_on_track_change").getBoolean()
                ? 0L
                : PlaybackStore.getLastPosition(this, parameters.getPlaybackSettings().current(), 0L);

        Intent intent = new Intent(this, CardboardTheaterActivity.class);
        intent.putExtra("MEDIA_TIME", mediaTime);
        intent.putExtra("scene_parameters", parameters);
        // Copied even when absent, in which case the extra is null; head_view_reference is copied
        // only when present.
        intent.putExtra("heading_correction", extras.getFloatArray("heading_correction"));
        if (extras.containsKey("head_view_reference")) {
            intent.putExtra("head_view_reference", extras.getFloatArray("head_view_reference"));
        }
        if (received.getData() != null) {
            intent.setData(received.getData());
        }
        // Masks the received flags down to the two URI grant flags, so the theater keeps read
        // access to the data URI: received NEW_TASK plus GRANT_READ gives just GRANT_READ.
        intent.addFlags(received.getFlags() & GRANT_FLAGS);
        startActivity(intent);
        // Finishes at once, so this activity doesn't stay under the theater.
        finish();
    }
}
