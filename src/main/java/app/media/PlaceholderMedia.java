/*
 * Inert Media returned when the real media cannot be opened, so callers can treat it like any
 * other Media while nothing is shown. Every control is a no-op. It reports not playing, with zero
 * length, size and position, and it keeps only the URL.
 */
package app.media;

import android.net.Uri;
import android.util.Pair;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

/**
 * Placeholder media wrapper.
 */
class PlaceholderMedia implements Media {
  private static final float[] identityMatrix = new float[] {
      1.0f, 0.0f, 0.0f, 0.0f,
      0.0f, 1.0f, 0.0f, 0.0f,
      0.0f, 0.0f, 1.0f, 0.0f,
      0.0f, 0.0f, 0.0f, 1.0f};

  private final String url;

  public PlaceholderMedia(String url) {
    this.url = url;
  }

  @Override
  public void volumeDown() {}
  @Override
  public void volumeUp() {}
  @Override
  public void close() {}

  @Override
  public boolean isVideo() {
    return false;
  }

  @Override
  public void seekForward(int offsetMs, MediaCallback onDone) {}

  @Override
  public void setRepeatMode(int mode) {}

  @Override
  public void seekBackward(int offsetMs, MediaCallback onDone) {}

  @Override
  public long getLength() {
    return 0;
  }

  @Override
  public long getPosition() {
    return 0;
  }

  @Override
  public Uri getUri() {
    // Parses the stored string again on each call instead of caching a Uri.
    return Uri.parse(url);
  }

  @Override
  public float[] getTransformMatrix() {
    return identityMatrix;
  }

  @Override
  public void seekTo(long time) {}

  @Override
  public int getTextureId() {
    // -1 marks that no texture exists, since prepareTexture never creates one.
    return -1;
  }

  @Override
  public Pair<Integer, Integer> getSize() {
    return new Pair<>(0, 0);
  }

  @Override
  public void prepareTexture(ProgramRegistry programRegistry) {}

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public void selectAudioTrack(int index) {}

  @Override
  public void updateTexture() {}

  @Override
  public void pause() {}

  @Override
  public void start() {}
}
