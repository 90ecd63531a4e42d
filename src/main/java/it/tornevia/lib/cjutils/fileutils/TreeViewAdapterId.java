package it.tornevia.lib.cjutils.fileutils;

public class TreeViewAdapterId {

    /**
     * Item id of a directory
     */
    public static final int DIRECTORY_ID = 1;

    /**
     * Item id of a file
     */
    public static final int FILE_ID = 0;

    /**
     * Item id of the parent directory
     */
    public static final int PARENT_DIRECTORY_ID = 2;
}
