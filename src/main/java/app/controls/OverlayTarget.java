package app.controls;

/** Receives the progress of the dwell and countdown timers. */
interface OverlayTarget {
  void onShow();

  void onHide();

  /**
   * Called once the timer runs out; DwellTimer hides the overlay before this.
   */
  void onComplete();

  void onProgress(float percent);
}
