package app.controls;

/** Receives the overlay commands and state changes from the InteractionMediator. */
public interface ActionTarget {
  void onCommand(String command);

  void onUnlock();

  void onExitRequested();

  void onHideOverlay();

  void onOverlayRestore();

  /**
   * Called just before the seek controller starts fast-forwarding or rewinding.
   */
  void onSeekStart();

  void setInteractive(boolean isInteractive);
}
