/*
 * Broadcast receiver that answers debug queries by writing log lines at warning level under one
 * fixed tag. The intent's query extra selects a report. Each report starts from the theater
 * activity's current instance and walks to its session, then on to the media or the renderer. It
 * logs which link was null and stops at the first missing one. Missing or unknown queries are
 * logged as errors, so every broadcast produces exactly one line.
 */
package it.tornevia.apps.cardboardcinema.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import app.media.Media;

import it.tornevia.apps.cardboardcinema.CardboardTheaterActivity;
import it.tornevia.apps.cardboardcinema.CinemaSession;
import it.tornevia.apps.cardboardcinema.Renderer;

public class DebugTestReceiver extends BroadcastReceiver {

    /**
     * Logs position and length as the media returns them; the playing field is filled from
     * isVideo().
     */
    private void reportPlayerState(CardboardTheaterActivity theatreActivity) {
        if (theatreActivity == null) {
            logMessage("player_state: activity=null");
            return;
        }

        CinemaSession engine = theatreActivity.getSession();
        if (engine == null) {
            logMessage("player_state: engine=null");
            return;
        }

        Media mediaPlayer = engine.getMedia();
        if (mediaPlayer == null) {
            logMessage("player_state: media=null");
            return;
        }

        logMessage("player_state: playing=" + mediaPlayer.isVideo() + " position=" + mediaPlayer.getPosition() + " duration=" + mediaPlayer.getLength());
    }


    /**
     * Reads the renderer's video-playing flag once the activity, session and renderer all exist.
     */
    private void reportRendererState(CardboardTheaterActivity theatreActivity) {
        if (theatreActivity == null) {
            logMessage("renderer_state: activity=null");
            return;
        }

        CinemaSession engine = theatreActivity.getSession();
        if (engine == null) {
            logMessage("renderer_state: engine=null");
            return;
        }

        Renderer rendererThread = engine.getViewRenderer();
        if (rendererThread == null) {
            logMessage("renderer_state: renderer=null");
            return;
        }

        boolean isVideoPlaying = rendererThread.isVideoPlaying();
        logMessage("renderer_state: video_playing=" + isVideoPlaying);
    }

    /**
     * Makes the same checks and reads the same flag as reportRendererState, only under the
     * scene_state prefix.
     */
    private void reportSceneState(CardboardTheaterActivity theatreActivity) {
        if (theatreActivity == null) {
            logMessage("scene_state: activity=null");
            return;
        }

        CinemaSession engine = theatreActivity.getSession();
        if (engine == null) {
            logMessage("scene_state: engine=null");
            return;
        }

        Renderer rendererThread = engine.getViewRenderer();
        if (rendererThread == null) {
            logMessage("scene_state: renderer=null");
            return;
        }

        boolean isVideoPlaying = rendererThread.isVideoPlaying();
        logMessage("scene_state: video_playing=" + isVideoPlaying);
    }

    /**
     * Checks only that a session exists; no subtitle data is read.
     */
    private void reportSubtitleState(CardboardTheaterActivity theatreActivity) {
        if (theatreActivity == null) {
            logMessage("subtitle_state: activity=null");
            return;
        }

        if (theatreActivity.getSession() == null) {
            logMessage("subtitle_state: engine=null");
            return;
        }

        logMessage("subtitle_state: engine_alive=true");
    }

    /**
     * Walks the same chain as reportPlayerState, then reports the frame size, the texture id and
     * the URI.
     */
    private void reportVideoInfo(CardboardTheaterActivity theatreActivity) {
        if (theatreActivity == null) {
            logMessage("video_info: activity=null");
            return;
        }

        CinemaSession engine = theatreActivity.getSession();
        if (engine == null) {
            logMessage("video_info: engine=null");
            return;
        }

        Media mediaPlayer = engine.getMedia();
        if (mediaPlayer == null) {
            logMessage("video_info: media=null");
            return;
        }

        Pair<Integer, Integer> videoSize = mediaPlayer.getSize();
        int textureId = mediaPlayer.getTextureId();
        // getUri is called twice, once for the null test and once for the text; a null URI is
        // printed as the word null.
        String videoUri = (mediaPlayer.getUri() != null) ? mediaPlayer.getUri().toString() : "null";
        // Width and height come from the pair's first and second fields.
        logMessage("video_info: width=" + videoSize.first + " height=" + videoSize.second + " texture=" + textureId + " uri=" + videoUri);
    }

    /**
     * Every report goes through here, so all output shares one tag and the warning level.
     */
    private static void logMessage(final String message) {
        Log.w("VRTheater_Debug", message);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		// The query extra is required; without it only an error line is logged.
		String query = intent.getStringExtra("query");
		if (query == null) {
			logMessage("error: no query parameter");
            return;
		}

        // The current activity is fetched once and may be null. Each report handles that case
        // itself, and ping just reports whether the activity exists.
        CardboardTheaterActivity activity = CardboardTheaterActivity.getCurrent();

		// Matching is an exact, case-sensitive string comparison against the listed query names.
		switch (query) {
			case "ping":
                logMessage("pong activity_alive=" + (activity != null));
                break;
			case "player_state":
                reportPlayerState(activity);
                break;
            case "video_info":
                reportVideoInfo(activity);
                break;
            case "subtitle_state":
                reportSubtitleState(activity);
                break;
            case "renderer_state":
                reportRendererState(activity);
                break;
            case "scene_state":
                reportSceneState(activity);
                break;
			default:
				logMessage("error: unknown query '" + query + "'");
				break;
		}
	}

}
