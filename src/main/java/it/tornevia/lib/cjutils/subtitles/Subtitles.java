package it.tornevia.lib.cjutils.subtitles;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * This class contains a set of subtitles
 */
public class Subtitles implements Serializable {

    /**
     * The unicode BOM of this subtitles
     */
    public final String bom;

    /**
     * The subtitles
     */
    public final TreeMap<Long, Subtitle> subtitles;

    /**
     * Create a new Subtitles
     *
     * @param bom       The BOM of this subtitles
     * @param subtitles The TreeMap containing the subtitles
     */
    public Subtitles(String bom, TreeMap<Long, Subtitle> subtitles) {
        super();
        this.bom = bom;
        // The TreeMap is kept by reference and keeps subtitles ordered by ascending Long key,
        // whatever callers add later.
        this.subtitles = subtitles;
    }
}
