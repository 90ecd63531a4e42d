/*
 * Callback for a finished subtitle load, whether it succeeded or was empty.
 */
package subtitleview;

public interface SubtitleListener {
    void onSubtitlesLoaded(SubtitleLoadResult result);
}
