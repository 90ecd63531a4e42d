/*
 * Turns user input into player actions and script hook calls. Gaze focus changes arrive through
 * onFocusChanged and onInFocus, which run the focus hooks of the objects involved and pass the
 * selection to the DwellTimer; keys and trigger taps arrive through onKeyEvent and onTrigger.
 * Every action string ends in executeAction, which first drops input while seeking or while the
 * align countdown runs, then routes seek actions to the SeekController and the rest to
 * PlayerControls. The DwellTimer and AlignCountdown report back through the OverlayTarget methods
 * and the package-private callbacks, and onPause and onResume stop and re-enable these timers.
 */
package app.controls;

import static util.Checks.checkNotNull;
import static util.Checks.checkState;

import android.view.KeyEvent;

import app.core.DragListener;
import app.core.Logger;

import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.ControlSettings;

import java.util.Set;

import scene.FocusEvent;
import scene.HookLookup;
import scene.HookPhase;
import scene.LuaSceneObject;
import scene.SceneObject;
import scene.ScriptHook;
import scene.StringCallback;

/**
 * Maps user input events to their actions: runs the hooks of the focused scene objects and
 * forwards the resulting commands to the player controls.
 */
public class InteractionMediator implements DragListener, OverlayTarget {
  private final PlayerControls controls;
  private final ActionTarget overlay;
  private final SeekController seekController;
  private final AlignCountdown alignCountdown;
  private final DwellTimer dwellTimer;

  /**
   * tapEnabled gates onTrigger on the TAP control scheme; exitWhenIdle chooses EXIT instead of
   * ALIGN_SCREEN when an activation finds no selected object.
   */
  private final boolean tapEnabled, exitWhenIdle;
  private SceneObject focused; // null when nothing is focused.

  public InteractionMediator(
      PlayerControls controls,
      ControlSettings settings,
      ActionTarget overlay,
      SeekController seekController) {
    this.controls = controls;
    this.overlay = overlay;
    final Set<String> schemes = settings.getActiveControlSchemes();
    this.tapEnabled = schemes.contains("TAP");
    final boolean visualEnabled = schemes.contains("VISUAL");
    this.exitWhenIdle = settings.isExitOnEmptySpaceSelection();
    this.seekController = seekController;

    // Both timers are given this mediator and call back into it, as OverlayTarget and through the
    // package-private callbacks.
    this.alignCountdown = new AlignCountdown(settings, this);
    this.dwellTimer = new DwellTimer(settings, this, visualEnabled);
  }

  /**
   * Picks the START_FOCUS or END_FOCUS hooks of item and runs them with other as the secondary
   * object; a null item does nothing.
   */
  private void dispatchFocus(
      SceneObject item, boolean atStart, SceneObject other, int hitX, int hitY) {
    if (item == null) {
      return;
    }

    final FocusEvent code = atStart ? FocusEvent.START_FOCUS : FocusEvent.END_FOCUS;
    final Optional<HookLookup> context = LuaSceneObject.getHookProvider(item, code);
    if (context.isPresent()) {
      dispatchActions(context.get(), other, hitX, hitY);
    }
  }

  /**
   * Wall-clock milliseconds shared by both timers for their start and end times.
   */
  static long now() {
    return System.currentTimeMillis();
  }

  // Runs the pre-native, native and post-native hooks of the provider.
  // The secondary object's name is passed to the pre and post hooks.
  private void dispatchActions(
      HookLookup provider, SceneObject secondaryObject, int tapX, int tapY) {
    // Each present hook must carry its payload, a callback for the pre and post phases and a
    // string action for the native phase, otherwise checkState fails.
    checkNotNull(provider);
    {
      final Optional<ScriptHook> preHook = provider.getHook(HookPhase.PRE_NATIVE);
      if (preHook.isPresent()) {
        final Optional<StringCallback> cb = preHook.get().getCallback();
        checkState(cb.isPresent());
        cb.get().accept((secondaryObject != null) ? secondaryObject.getName() : null);
      }
    }

    {
      final Optional<ScriptHook> hook = provider.getHook(HookPhase.NATIVE);
      if (hook.isPresent()) {
        final Optional<String> action = hook.get().getStringValue();
        checkState(action.isPresent());
        executeAction(action.get(), tapX, tapY);
      }
    }

    {
      final Optional<ScriptHook> postHook = provider.getHook(HookPhase.POST_NATIVE);
      if (postHook.isPresent()) {
        final Optional<StringCallback> cb = postHook.get().getCallback();
        checkState(cb.isPresent());
        cb.get().accept((secondaryObject != null) ? secondaryObject.getName() : null);
      }
    }
  }

  private void endFocus(SceneObject old, SceneObject current, int tapX, int tapY) {
    dispatchFocus(old, false, current, tapX, tapY);
  }

  /** Run an overlay action. */
  private void runCommand(String command) {
    // Any running dwell is stopped first. The command is forwarded to the overlay even when
    // executeAction drops it because of seeking or the countdown.
    dwellTimer.reset();
    executeAction(command, -1, -1);
    forwardCommand(command);
  }

  /**
   * x and y are hit coordinates; key commands and idle activations pass -1.
   */
  private void executeAction(String action, float x, float y) {
    // Whenever the user hits a key while running another action
    // cancel the seeking action and return to previous not seeking
    // state.
    if (seekController.isSeeking()) {
      // The triggering action itself is discarded; only the seek is ended.
      unlock();
      return;
    }

    // Ignore new actions while the align countdown runs.
    if (alignCountdown.isRunning()) {
      return;
    }

    // Seek actions are executed immediately as they're handled.
    if (action.equals("START_FAST_FORWARD")) {
      // Seek starts bypass the chain below and go to the SeekController.
      fastForward();
    } else if (action.equals("START_FAST_BACKWARD")) {
      rewind();
    } else {
      if (action.equals("SEEK")) {
        // x is taken on a 0 to 255 scale, so x 51 gives a fraction of 0.2; ActivityControls
        // ignores fractions outside 0 to 1, such as the -1 passed by key commands.
        controls.seekToFraction(x / 255.0f);
      }
      if (action.equals("ALIGN_AND_PAUSE")) {
        // Both recursive calls pass the seeking and countdown guards again.
        executeAction("ALIGN_SCREEN", x, y);
        executeAction("PAUSE", x, y);
      } else if (action.equals("ALIGN_SCREEN")) {
        controls.alignScreen();
      } else if (action.equals("INVERT 3D")) {
        controls.invertStereo();
      } else if (action.equals("VOID_ACTION")) {
        // do nothing
      } else if (action.equals("LOCK VIEW")) {
        controls.lockView();
      } else if (action.equals("FORWARD")) {
        controls.skipForward();
      } else if (action.equals("BACKWARD")) {
        controls.skipBackward();
      } else if (action.equals("VOLUME UP")) {
        controls.volumeUp();
      } else if (action.equals("VOLUME DOWN")) {
        controls.volumeDown();
      } else if (action.equals("PAUSE")) {
        controls.pause();
      } else if (action.equals("EXIT")) {
        controls.finish();
      } else if (action.equals("ALIGN_COUNTER")) {
        // restart shows the overlay again and begins a new countdown, during which further actions
        // are ignored.
        alignCountdown.restart();
      } else if (action.equals("PREV_TRACK")) {
        controls.previousTrack();
      } else if (action.equals("NEXT_TRACK")) {
        controls.nextTrack();
      } else if (action.equals("CHANGE_SCREEN_TYPE")) {
        controls.nextScreenType();
      } else if (action.equals("NEXT_SCREEN_RATIO")) {
        controls.nextScreenRatio();
      } else if (action.equals("NEXT_STEREO_TYPE")) {
        controls.switchTo3D();
      }
    }
  }

  private void startFocus(SceneObject current, SceneObject old, int tapX, int tapY) {
    dispatchFocus(current, true, old, tapX, tapY);
  }

  private boolean onBackPressed() {
    runCommand("EXIT");
    return true;
  }

  private void forwardCommand(String command) {
    checkNotNull(command);
    overlay.onCommand(command);
  }

  private void seekBy(int step) {
    // Only single steps in either direction are accepted; the overlay is told a seek began before
    // the controller starts it.
    checkState((step == +1) || (step == -1));
    overlay.onSeekStart();
    switch (step) {
      case -1:
        seekController.seekBackward();
        break;
      case +1:
        seekController.seekForward();
        break;
      default:
        throw new IllegalStateException();
    }
  }

  private void rewind() {
    this.seekBy(-1);
  }

  private void fastForward() {
    this.seekBy(+1);
  }

  /**
   * Ends any seek and notifies the overlay, even when no seek was running.
   */
  private void unlock() {
    seekController.release();
    overlay.onUnlock();
  }

  // Handles the trigger (tap) event.
  public void onTrigger() {
    if (!tapEnabled) {
      return;
    }
    onActivate(InputSource.TRIGGER);
  }

  // Handles all keys except back.
  private boolean onKey(KeyEvent event) {
    // Mapped keys become overlay commands via runCommand; any other key acts like a trigger press
    // on the current selection. Every key is reported as handled.
    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_SPACE:
      case KeyEvent.KEYCODE_BUTTON_X:
        runCommand("ALIGN_SCREEN");
        break;

      case KeyEvent.KEYCODE_L:
      case KeyEvent.KEYCODE_BUTTON_Y:
        runCommand("LOCK VIEW");
        break;
      case KeyEvent.KEYCODE_DPAD_UP:
      case KeyEvent.KEYCODE_VOLUME_UP:
        runCommand("VOLUME UP");
        break;
      case KeyEvent.KEYCODE_DPAD_DOWN:
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        runCommand("VOLUME DOWN");
        break;
      case KeyEvent.KEYCODE_DPAD_LEFT:
        runCommand("BACKWARD");
        break;

      case KeyEvent.KEYCODE_DPAD_RIGHT:
        runCommand("FORWARD");
        break;

      default:
        onActivate(InputSource.KEYBOARD);
    }
    return true;
  }

  private enum InputSource {
    TRIGGER,
    KEYBOARD
  }

  /**
   * The dwell is cleared before acting so its completion cannot fire as well. With no selection
   * the idle action runs and the overlay is hidden for trigger input only; otherwise the TRIGGER
   * hooks of the selection run at the last hit position with no secondary object.
   */
  private void onActivate(InputSource source) {
    dwellTimer.clear();
    final SceneObject current = dwellTimer.getSelected();
    if (current == null) {
      if (exitWhenIdle) {
        executeAction("EXIT", -1, -1);
        if (source != InputSource.KEYBOARD) {
          overlay.onHideOverlay();
        }
      } else {
        executeAction("ALIGN_SCREEN", -1, -1);
        if (source != InputSource.KEYBOARD) {
          overlay.onHideOverlay();
        }
      }
    } else {
      final int[] touchPosition = dwellTimer.getPosition();
      final Optional<HookLookup> context =
          LuaSceneObject.getHookProvider(current, FocusEvent.TRIGGER);
      if (context.isPresent()) {
        dispatchActions(context.get(), null, touchPosition[0], touchPosition[1]);
      }
    }
  }

  @Override
  public void onInFocus(SceneObject current, int tapX, int tapY) {
    checkNotNull(current);
    final Optional<HookLookup> inFocus = LuaSceneObject.getHookProvider(current, FocusEvent.IN_FOCUS);
    if (!inFocus.isPresent()) {
      return;
    }

    // In-focus providers may only have pre and post hooks; a native action here throws.
    if (inFocus.get().getHook(HookPhase.NATIVE).isPresent()) {
      throw new UnsupportedOperationException("Native actions on in_focus triggers not supported!");
    }

    dispatchActions(inFocus.get(), null, tapX, tapY);
  }

  @Override
  public void onFocusChanged(SceneObject current, int tapX, int tapY) {
    // The old object's END_FOCUS hooks get the new object as secondary, and the new object's
    // START_FOCUS hooks get the old one; focused is updated only afterwards so startFocus still
    // sees the previous object.
    if (focused != null) {
      endFocus(focused, current, tapX, tapY);
    }

    if (current != null) {
      Logger.debug(
          "it.tornevia.apps.cardboardcinema.controls.InteractionMediator",
          "Object " + current.getName() + " selected!");
      startFocus(current, focused, tapX, tapY);
    } else {
      Logger.debug(
          "it.tornevia.apps.cardboardcinema.controls.InteractionMediator", "Object deselected");
    }

    focused = current;
    // The dwell timer keeps the selection and hit position that onComplete and onActivate read
    // later.
    dwellTimer.setSelected(current);
    dwellTimer.setPosition(tapX, tapY);
  }

  @Override
  public void onShow() {
    // Progress is reset to zero before the overlay appears, so a new dwell or countdown starts
    // from an empty indicator.
    controls.setProgress(0.0f);
    controls.setOverlayVisible(true);
  }

  @Override
  public void onHide() {
    controls.setOverlayVisible(false);
  }

  @Override
  public void onComplete() {
    // Runs the visual-selection hooks once the dwell time has elapsed.
    int[] touchPosition = dwellTimer.getPosition();
    // The focused object is passed as the secondary object to the VSELECTED hooks.
    final Optional<HookLookup> lookup =
        LuaSceneObject.getHookProvider(dwellTimer.getSelected(), FocusEvent.VSELECTED);
    if (lookup.isPresent()) {
      dispatchActions(lookup.get(), focused, touchPosition[0], touchPosition[1]);
    }
  }

  @Override
  public void onProgress(float percent) {
    controls.setProgress(percent);
  }

  void alignScreen() {
    executeAction("ALIGN_SCREEN", -1, -1);
  }

  public boolean onKeyEvent(KeyEvent event) {
    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_BACK:
        return onBackPressed();
      default:
        return onKey(event);
    }
  }

  /**
   * Ends seeking, stops the align countdown and disables dwelling; onResume only re-enables the
   * dwell timer, so a new dwell needs a fresh focus change.
   */
  public void onPause() {
    unlock();
    alignCountdown.cancel();
    dwellTimer.disable();
  }

  public void onResume() {
    dwellTimer.enable();
  }

  void restoreOverlay() {
    overlay.onOverlayRestore();
  }

  void requestExit() {
    overlay.onExitRequested();
  }
}
