package app.media;

import android.net.Uri;
import android.util.Pair;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

public interface Media {
  public interface MediaCallback {
    public void onEvent();
  }

  public default void setSourcePose(float x, float y, float z, float pitch, float yawDeg, float rollDeg) {}
  public default void setSourcePosition(float x, float y, float z) {}

  public void prepare();
  public void stop();
  public void close();
  public boolean isPlaying2();
  public void scheduleCallbackAt(int frame, MediaCallback onEvent);
  public void scheduleCallbackAfter(int delay, MediaCallback onEvent);
  public void setRepeatMode(int mode);

  public long getLength();
  public long getPosition();
  public Uri getUri();
  public float[] getTransformMatrix();
  public void seekTo2(long time);

  public int getTextureId();
  public Pair<Integer, Integer> getSize();
  public void uploadTexture(ProgramRegistry programRegistry);
  public boolean hasTexture();

  public void setStreamType(int streamType);
  public void release();
  public void pause();
  public void start();
}
