/*
 * Measures how long the gaze rests on a selected scene object and reports completion to its target
 * once the visual activation delay elapses. A dwell starts only when visual control is on, the
 * timer is enabled and the selected object has a native VSELECTED hook; each tick reports progress
 * every 33 ms on the main thread. The selection and hit position stored here are read back by the
 * target when the dwell completes.
 */
package app.controls;

import static util.Checks.checkNotNull;

import android.os.Handler;
import android.os.Looper;

import it.tornevia.apps.cardboardcinema.ControlSettings;

import scene.FocusEvent;
import scene.HookPhase;
import scene.LuaSceneObject;
import scene.SceneObject;

class DwellTimer {
  private final Handler handler;
  private final float dwellTime;
  private final boolean visual;
  private final OverlayTarget target;
  private Runnable pendingTick;
  private long startTime;
  private int[] position = new int[] {-1, -1};
  private SceneObject selected;
  private boolean enabled = true;

  DwellTimer(ControlSettings settings, OverlayTarget target, boolean visual) {
    this.dwellTime = settings.getVisualActivationDelay();
    this.visual = visual;
    this.handler = new Handler(Looper.getMainLooper());
    this.target = target;
    checkNotNull(target);
  }

  /**
   * Any running dwell is cancelled first, so at most one tick chain is pending.
   */
  private void startDwell() {
    if ((!visual) || (!enabled)) {
      return;
    }

    cancelTick();

    startTime = InteractionMediator.now();
    pendingTick =
        new Runnable() {
          @Override
          public void run() {
            final long now = InteractionMediator.now();
            // dwellTime is compared with elapsed milliseconds; with 1500 and 500 ms elapsed,
            // progress is about 0.33.
            if ((now - startTime) >= dwellTime) {
              target.onProgress(1);
              target.onHide();
              target.onComplete();
              pendingTick = null;
              return;
            }

            final float progress = (now - startTime) / dwellTime;
            target.onProgress(progress);
            handler.postDelayed(this, 33); // 33 ms for 30fps.
          }
        };

    target.onShow();
    handler.postDelayed(pendingTick, 33);
  }

  private void cancelTick() {
    if (pendingTick != null) {
      handler.removeCallbacks(pendingTick);
      pendingTick = null;
      // onHide is reported only when a dwell was actually pending.
      target.onHide();
    }
  }

  private void stopDwell() {
    cancelTick();
  }

  /**
   * Returns the stored array itself, so the caller sees later setPosition updates.
   */
  int[] getPosition() {
    return position;
  }

  SceneObject getSelected() {
    return selected;
  }

  void reset() {
    cancelTick();
  }

  /**
   * Stops any dwell and blocks new ones until enable is called; enable does not restart a dwell on
   * the current selection.
   */
  public void disable() {
    enabled = false;
    stopDwell();
  }

  public void enable() {
    this.enabled = true;
  }

  void setSelected(SceneObject selected) {
    this.selected = selected;
    if (selected != null
        && LuaSceneObject.getScriptHook(selected, FocusEvent.VSELECTED, HookPhase.NATIVE)
            .isPresent()) {
      startDwell();
    } else {
      stopDwell();
    }
  }

  void setPosition(int x, int y) {
    this.position[0] = x;
    this.position[1] = y;
  }

  void clear() {
    cancelTick();
  }
}
