/*
 * Carries a load outcome: a path and parsed subtitles exposed as Serializable, or an empty marker.
 */
package subtitleview;

import it.tornevia.lib.cjutils.subtitles.Subtitles;

import java.io.Serializable;

public class SubtitleLoadResult {
    private final String path;
    private final Serializable subtitles;
    private final boolean empty;

    SubtitleLoadResult(final String path, final Subtitles subtitles) {
        this.path = path;
        this.subtitles = subtitles;
        this.empty = false;
    }

    public Serializable getSubtitles() {
        return subtitles;
    }

    public String getPath() {
        return path;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * The empty result has both its path and its subtitles set to null.
     */
    public SubtitleLoadResult() {
        this.path = null;
        this.subtitles = null;
        this.empty = true;
    }
}
