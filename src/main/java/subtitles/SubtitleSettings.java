/*
 * Holds an optional Subtitles value; none and defaults both give a setting that shows nothing.
 */
package subtitles;

import com.google.common.base.Optional;

import it.tornevia.lib.cjutils.subtitles.Subtitles;

import java.io.Serializable;

/**
 * The subtitles chosen for the theater (or none); travels in the theater's intent.
 */
public final class SubtitleSettings implements Serializable {
    private final Subtitles subtitles;

    private SubtitleSettings(final Subtitles subtitles) {
        this.subtitles = subtitles;
    }

    public static SubtitleSettings defaults() {
        return none();
    }

    public static SubtitleSettings none() {
        return new SubtitleSettings(null);
    }

    public static SubtitleSettings of(final Serializable subtitles) {
        // The argument is cast to Subtitles, so any other type throws ClassCastException; null
        // gives the same result as none().
        return new SubtitleSettings((Subtitles) subtitles);
    }

    public boolean shouldShowSubtitles() {
        return subtitles != null;
    }

    public Optional<Subtitles> getSubtitles() {
        // Absent exactly when shouldShowSubtitles is false.
        return Optional.fromNullable(subtitles);
    }
}
