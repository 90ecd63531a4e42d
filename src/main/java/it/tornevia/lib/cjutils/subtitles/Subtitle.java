package it.tornevia.lib.cjutils.subtitles;

import java.io.Serializable;

/**
 * This class contains a subtitle
 */
public class Subtitle implements Serializable {

    /**
     * The lines that make up the subtitle
     */
    public final String[] lines;

    /**
     * The time when this subtitle value begins to be displayed
     */
    public final long begins;

    /**
     * The time when this subtitle value stops being displayed
     */
    public final long ends;

    /**
     * Create a new Subtitle
     *
     * @param lines  The lines that make up the subtitle
     * @param begins The time when this subtitle value begins to
     *               be displayed
     * @param ends   The time when this subtitle value stops being
     *               displayed
     */
    public Subtitle(String[] lines, long begins, long ends) {
        super();
        // The array is kept as passed, not copied, so later changes to it by the caller show
        // through this field.
        this.lines = lines;
        // Nothing here relates begins to ends or to the key used in Subtitles; callers keep them
        // consistent.
        this.begins = begins;
        this.ends = ends;
    }
}
