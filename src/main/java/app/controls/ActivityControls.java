/*
 * Implements the player controls by forwarding each action to the media player, the renderer, the
 * cinema session or the activity. Volume, skip and fractional seeks go straight to the player,
 * while stereo inversion and view locking are queued onto the GvrView's rendering thread. Track,
 * ratio, screen type and 3D changes all go through switchMode, which destroys the session and,
 * once that finishes, relaunches MovieSwitcher with the current intent and head orientation before
 * finishing this activity.
 */
package app.controls;

import static util.Checks.checkState;

import android.content.Intent;
import android.os.Looper;

import app.media.Media;

import com.google.vr.sdk.base.GvrView;

import it.tornevia.apps.cardboardcinema.CardboardTheaterActivity;
import it.tornevia.apps.cardboardcinema.CinemaSession;
import it.tornevia.apps.cardboardcinema.MovieSwitcher;
import it.tornevia.apps.cardboardcinema.MovieSwitcher.SwitchOperation;
import it.tornevia.apps.cardboardcinema.Renderer;

/** This controller is used to react to user triggered action events. */
public class ActivityControls implements PlayerControls {
  private final CardboardTheaterActivity activity;
  private final CinemaSession session;
  private final Renderer renderer;
  /**
   * Seconds moved by one skip forward or backward; converted to milliseconds on each use.
   */
  private final int seekSeconds;
  private final Media player;

  public ActivityControls(
      CardboardTheaterActivity activity,
      CinemaSession session,
      Renderer renderer,
      int seekSeconds,
      Media player) {
    this.activity = activity;
    this.session = session;
    this.renderer = renderer;
    this.seekSeconds = seekSeconds;
    this.player = player;
  }

  /**
   * Must run on the main thread, which the check enforces. The new intent copies the current
   * extras and data and keeps only the read and prefix URI grant flags, so MovieSwitcher keeps
   * read access to the same content URI. The head view reference is optional and is only added
   * when present.
   */
  private void startSwitcher(
      SwitchOperation operation, float[] headingCorrection, float[] headViewReference) {
    checkState(Thread.currentThread().equals(Looper.getMainLooper().getThread()));
    final Intent intent = new Intent(this.activity, MovieSwitcher.class);
    intent.putExtras(this.activity.getIntent().getExtras());
    intent.setData(this.activity.getIntent().getData());
    intent.addFlags(this.activity.getIntent().getFlags()
        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    intent.putExtra("operation", operation);
    intent.putExtra("heading_correction", headingCorrection);
    if (headViewReference != null) {
      intent.putExtra("head_view_reference", headViewReference);
    }

    // The switcher is started before this activity finishes, so the new activity takes its place.
    this.activity.startActivity(intent);
    this.activity.finish();
  }

  /**
   * The heading correction and head view reference are read before the session is destroyed, and
   * the closure carries them into startSwitcher, which runs only from the destroy callback.
   */
  private void switchMode(final SwitchOperation operation) {
    final float[] headingCorrection = session.getHeadingCorrection();
    final float[] headViewReference = session.getHeadViewReference();
    session.destroy(
        new Runnable() {
          @Override
          public void run() {
            startSwitcher(operation, headingCorrection, headViewReference);
          }
        });
  }

  @Override
  public void volumeDown() {
    player.volumeDown();
  }

  @Override
  public void volumeUp() {
    player.volumeUp();
  }

  @Override
  public void finish() {
    activity.finish();
  }

  @Override
  public void switchTo3D() {
    switchMode(SwitchOperation.SWITCH_3D);
  }

  @Override
  public void previousTrack() {
    switchMode(SwitchOperation.PREVIOUS_TRACK);
  }

  @Override
  public void seekToFraction(float fraction) {
    final long length = player.getLength();
    // A length of zero or less means the duration is unknown, so nothing is sought.
    if (length <= 0) {
      return;
    }

    // Written as a negated range test so that NaN also fails and is ignored. With a length of
    // 120000 ms, a fraction of 0.25 seeks to 30000 ms.
    if (!(fraction >= 0 && fraction <= 1)) {
      return;
    }

    player.seekTo((long) (length * fraction));
  }

  @Override
  public void nextTrack() {
    switchMode(SwitchOperation.NEXT_TRACK);
  }

  @Override
  public void setProgress(float percent) {
    this.renderer.setProgress(percent);
  }

  @Override
  public void skipBackward() {
    // With seekSeconds of 10 this moves back 10000 ms; no completion callback is passed.
    int ms = seekSeconds * 1000;
    player.seekBackward(ms, null);
  }

  @Override
  public void invertStereo() {
    final GvrView gvrView = this.activity.getGvrView();
    // Queued so the renderer change runs on the GvrView's rendering thread instead of the caller's
    // thread.
    gvrView.queueEvent(
        new Runnable() {
          @Override
          public void run() {
            ActivityControls.this.renderer.invertStereo();
          }
        });
  }

  @Override
  public void lockView() {
    this.activity
        .getGvrView()
        .queueEvent(
            new Runnable() {
              @Override
              public void run() {
                ActivityControls.this.renderer.toggleViewLock();
              }
            });
  }

  @Override
  public void alignScreen() {
    // Screen alignment is delegated to the session's onPause.
    this.session.onPause();
  }

  @Override
  public void nextScreenRatio() {
    switchMode(SwitchOperation.SWITCH_RATIO);
  }

  @Override
  public void setOverlayVisible(boolean visible) {
    this.renderer.setOverlayVisible(visible);
  }

  @Override
  public void nextScreenType() {
    switchMode(SwitchOperation.SWITCH_SCREEN_TYPE);
  }

  @Override
  public void skipForward() {
    int ms = seekSeconds * 1000;
    player.seekForward(ms, null);
  }

  @Override
  public void pause() {
    // Toggles playback: a paused renderer is resumed, otherwise it is paused.
    if (renderer.isPaused()) {
      renderer.resume(false);
    } else {
      this.renderer.pause(true);
    }
  }
}
