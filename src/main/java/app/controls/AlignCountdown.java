/*
 * Runs a countdown on the main thread that shows the overlay, reports progress to the mediator
 * every 25 ms and, when it elapses, requests the overlay exit and aligns the screen; cancel stops
 * it early. While pendingTick is set, isRunning is true and the mediator ignores new actions.
 */
package app.controls;

import static util.Checks.checkState;

import android.os.Handler;
import android.os.Looper;

import it.tornevia.apps.cardboardcinema.ControlSettings;

class AlignCountdown {
  private final InteractionMediator mediator;
  private final int durationSeconds;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Runnable pendingTick;

  AlignCountdown(ControlSettings settings, InteractionMediator mediator) {
    checkState(Looper.getMainLooper().getThread() == Thread.currentThread());
    this.mediator = mediator;
    this.durationSeconds = settings.getAlignCountdownInterval();
  }

  // Starts the countdown; when it elapses the screen is aligned. While it runs, actions are ignored.
  private void startCountdown() {
    final long endTime = InteractionMediator.now() + durationSeconds * 1000;
    mediator.onShow();
    pendingTick =
        new Runnable() {
          @Override
          public void run() {
            final long now = InteractionMediator.now();
            if (now >= endTime) {
              // pendingTick is cleared before alignScreen so isRunning is false; otherwise the
              // mediator would drop ALIGN_SCREEN as an action arriving during the countdown.
              pendingTick = null;
              mediator.requestExit();
              mediator.alignScreen();
              return;
            }

            // With 3 seconds and 750 ms left, progress is 1 - 750/3000 = 0.75.
            final float progress = 1.0f - ((endTime - now) / (durationSeconds * 1000f));
            mediator.onProgress(progress);
            handler.postDelayed(pendingTick, 25);
          }
        };
    handler.post(pendingTick);
  }

  void cancel() {
    if (pendingTick != null) {
      handler.removeCallbacks(pendingTick);
      mediator.requestExit();
      pendingTick = null;
    }
  }

  boolean isRunning() {
    return pendingTick != null;
  }

  void restart() {
    mediator.restoreOverlay();
    startCountdown();
  }
}
