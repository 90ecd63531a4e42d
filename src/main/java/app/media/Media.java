/*
 * Common contract for anything the player can show: playback and seek control, audio track and
 * volume, plus a GL texture with its size and transform matrix for rendering. prepareTexture sets
 * up the texture, and updateTexture refreshes it.
 */
package app.media;

import android.net.Uri;
import android.util.Pair;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

public interface Media {
  public interface MediaCallback {
    public void onEvent();
  }

  /**
   * The spatial audio hooks default to doing nothing, so implementations without positioned sound
   * need not override them.
   */
  public default void setSourcePositions(float leftX, float leftY, float leftZ, float rightX, float rightY, float rightZ) {}
  public default void setSourcePosition(float x, float y, float z) {}

  public void volumeDown();
  public void volumeUp();
  public void close();
  public boolean isVideo();
  public void seekForward(int offsetMs, MediaCallback onDone);
  public void seekBackward(int offsetMs, MediaCallback onDone);
  public void setRepeatMode(int mode);

  public long getLength();
  public long getPosition();
  public Uri getUri();
  public float[] getTransformMatrix();
  public void seekTo(long time);

  public int getTextureId();
  public Pair<Integer, Integer> getSize();
  public void prepareTexture(ProgramRegistry programRegistry);
  public boolean isPlaying();

  public void selectAudioTrack(int index);
  public void updateTexture();
  public void pause();
  public void start();
}
