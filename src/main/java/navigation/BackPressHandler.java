package navigation;

/**
 * A screen that reacts to the back button before the activity does.
 */
public interface BackPressHandler {
    /** Handles a back press; true if the screen didn't consume it, so that the activity may go on (and exit). */
    boolean onBackPressed();
}
