package it.tornevia.lib.cjutils.fileutils;

/**
 * Constants used to filter files based on their type
 */
public class FileTypes {

    /**
     * Constant used to specify the file type that will tell the media filter to show all media files.
     */
    public static final String FILE_TYPE_ALL = "all";

    /**
     * Constant used to specify the file type that will tell the media filter to show only movie files.
     */
    public static final String FILE_TYPE_MOVIES = "movies";

    /**
     * Constant used to specify the file type that will tell the media filter to show only subtitle files.
     */
    public static final String FILE_TYPE_SUBTITLES = "subtitles";
}
