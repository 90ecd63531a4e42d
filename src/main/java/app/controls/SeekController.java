/*
 * Implements fast forward and rewind as a repeated series of seek steps on the main-thread
 * handler. beginSeek pauses the player and posts one SeekStep; when the player reports that a
 * step's seek is done, the same step is posted again one second later, until stopSeek removes it
 * and restarts playback. direction records whether a seek is active, and beginSeek requires that
 * none is pending.
 */
package app.controls;

import static util.Checks.checkNull;
import static util.Checks.checkState;

import android.os.Handler;
import android.os.Looper;

import app.media.Media;

import it.tornevia.apps.cardboardcinema.ControlSettings;

public class SeekController {
  private final Media player;
  private final int seekSeconds;
  private final Handler handler = new Handler(Looper.getMainLooper());

  /* State management */
  private SeekDirection direction = SeekDirection.NONE;
  private Runnable pendingSeek;

  public SeekController(ControlSettings settings, Media player) {
    checkState(Looper.getMainLooper().getThread() == Thread.currentThread());
    this.player = player;
    this.seekSeconds = settings.getFastForwardBackwardSpeed();
  }

  /** Seeks one step in its direction and runs onDone when the player has finished the seek. */
  private class SeekStep implements Runnable {
    private final Runnable onDone;
    private final SeekDirection direction;
    /**
     * Size of one step; with a speed of 10 seconds each step moves 10000 ms before correction.
     */
    final int stepMs = seekSeconds * 1000;
    private long lastPosition = -1; // Only set in run.

    SeekStep(SeekDirection direction, Runnable onDone) {
      this.onDone = onDone;
      this.direction = direction;
    }

    /**
     * lastPosition holds the position the previous step aimed for, and the returned delta is the
     * shortfall added to the next step, clamped at zero. Going forward from 5000 with 10000 ms
     * steps the target is 15000; if the player is at 14000 on the next run, delta is 1000 and the
     * step seeks 11000. The first run returns 0.
     */
    private int computeDelta() {
      if (lastPosition == -1) {
        return 0;
      }

      final int delta;
      if (direction == SeekDirection.FORWARD) {
        delta = (int) (lastPosition - player.getPosition());
      } else {
        delta = (int) (player.getPosition() - lastPosition);
      }
      return (delta > 0) ? delta : 0;
    }

    @Override
    public void run() {
      // The player is started and paused again, leaving it paused when each seek is issued.
      player.start();
      player.pause();
      final int delta = computeDelta();

      lastPosition = player.getPosition() + delta + stepMs;
      switch (direction) {
        case FORWARD:
          player.seekForward(
              stepMs + delta,
              new Media.MediaCallback() {
                @Override
                public void onEvent() {
                  onDone.run();
                }
              });
          break;
        case BACKWARD:
          player.seekBackward(
              stepMs + delta,
              new Media.MediaCallback() {
                @Override
                public void onEvent() {
                  onDone.run();
                }
              });
          break;
        case NONE:
          throw new RuntimeException("Unexpected condition!");
      }
    }
  }

  private enum SeekDirection {
    FORWARD,
    BACKWARD,
    NONE
  };

  /** Pauses the player and starts seeking; each step is repeated one second after it finished. */
  private void scheduleSeek(SeekDirection direction) {
    player.pause();

    Runnable onDone =
        new Runnable() {
          @Override
          public void run() {
            // A callback arriving after stopSeek finds pendingSeek null and does not restart
            // seeking; reposting the same step keeps its lastPosition.
            if (pendingSeek != null) {
              handler.postDelayed(pendingSeek, 1000);
            }
          }
        };

    pendingSeek = new SeekStep(direction, onDone);
    handler.post(pendingSeek);
  }

  synchronized private void beginSeek(SeekDirection direction) {
    // Only one seek may be pending; InteractionMediator releases an active seek on any new action
    // instead of starting a second one.
    checkNull(pendingSeek);
    this.direction = direction;
    scheduleSeek(direction);
  }

  synchronized private void stopSeek() {
    if (pendingSeek != null) {
      handler.removeCallbacks(pendingSeek);
      // Playback resumes only when a seek was actually pending, but direction is reset either way.
      player.start();
      pendingSeek = null;
    }

    direction = SeekDirection.NONE;
  }

  boolean isSeeking() {
    return direction != SeekDirection.NONE;
  }

  void seekBackward() {
    beginSeek(SeekDirection.BACKWARD);
  }

  void seekForward() {
    beginSeek(SeekDirection.FORWARD);
  }

  void release() {
    stopSeek();
  }
}
