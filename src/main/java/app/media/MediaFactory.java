/*
 * Builds the Media for a scene record. Video scenes get a VideoPlayer, falling back to
 * MediaWrapper if its constructor throws, and all other kinds get a BitmapMedia. If every option
 * fails, it shows an error dialog and returns a PlaceholderMedia, so create always hands back a
 * Media. Successfully opened media then receive the scene's audio track, start time and looping
 * setting, in that order.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import app.core.Logger;
import app.core.SceneRecord;

import util.Checks;

import com.google.common.base.Optional;

/**
 * Factory to create Media objects.
 */
public abstract class MediaFactory {
  private static final String TAG = "it.tornevia.apps.cardboardcinema.MediaWrapperFactory";

  public static Media create(SceneRecord scene,
      Runnable onError,
      Context panelContext,
      SpatialAudioController spatialAudioController,
      int audioBufferMs) {
    Media media;

    if ("video".equals(scene.getKind())) {
      media = createExoPlayer(scene, onError, panelContext, spatialAudioController, audioBufferMs);
    } else {
      Optional<BitmapMedia> result = BitmapMedia.open(panelContext, scene.getUri());
      if (!result.isPresent()) {
        BitmapMedia.showErrorDialog(panelContext, onError);
        // Returns before the setup below, so a placeholder never receives track, seek or repeat
        // calls.
        return new PlaceholderMedia(scene.getUri());
      }
      media = result.get();
    }

    Checks.checkNotNull(media);

    // A track of -1 skips selection and leaves the player's own choice in place.
    if (scene.getAudioTrack().getTrack() != -1) {
      media.selectAudioTrack(scene.getAudioTrack().getTrack());
    }
    media.seekTo(scene.getMediaTime());
    if (scene.isLooping()) {
      media.setRepeatMode(1);
    } else {
      media.setRepeatMode(0);
    }

    return media;
  }

  private static Media createExoPlayer(SceneRecord scene,
      Runnable onError,
      Context panelContext,
      SpatialAudioController spatialAudioController,
      int audioBufferMs) {
    // Any exception from the VideoPlayer constructor, not only IOException, triggers the
    // MediaWrapper fallback.
    try {
      VideoPlayer player = new VideoPlayer(
          panelContext,
          Uri.parse(scene.getUri()),
          spatialAudioController,
          audioBufferMs);

      Logger.debug(TAG, "Using ExoPlayer for: " + scene.getUri());
      return player;
    } catch (Exception e) {
      Logger.debug(TAG, "ExoPlayer failed, falling back to MediaPlayer: " + e.getMessage());

      Optional<Media> fallback =
          MediaWrapper.create(panelContext, scene, scene.getUri());
      if (fallback.isPresent()) {
        Logger.debug(TAG, "Using MediaPlayer for: " + scene.getUri());
        return fallback.get();
      }

      MediaWrapper.showErrorDialog(panelContext, onError);
      return new PlaceholderMedia(scene.getUri());
    }
  }
}
