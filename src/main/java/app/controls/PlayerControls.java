package app.controls;

/** The actions the InteractionMediator performs on the player and the activity. */
public interface PlayerControls {
  void volumeDown();
  void volumeUp();
  void finish();
  void switchTo3D();
  void previousTrack();
  /**
   * Fraction of the media length from 0 to 1; ActivityControls ignores other values.
   */
  void seekToFraction(float percent);
  void nextTrack();
  void setProgress(float percent);
  void skipBackward();
  void invertStereo();
  void lockView();
  void alignScreen();
  void nextScreenRatio();
  void setOverlayVisible(boolean visible);
  void nextScreenType();
  void skipForward();
  void pause();
}
