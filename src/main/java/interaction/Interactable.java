package interaction;

// A screen that tells whether it takes the user's input now.
public interface Interactable {
  boolean isInteractive();
}
