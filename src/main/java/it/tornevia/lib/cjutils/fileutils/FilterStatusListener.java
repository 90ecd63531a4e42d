package it.tornevia.lib.cjutils.fileutils;

/**
 * Receives the start, progress and result of filtering. The tree arrives as a plain Object, so
 * receivers cast it to whatever structure they expect.
 */
public interface FilterStatusListener {

    /**
     * This method is called when the filtered data is ready.
     *
     * @param pTree       the filtered tree
     * @param pStartPath  the path to show first, or null for the tree's own current path
     */
    void isDataReady(Object pTree, String pStartPath);

    /**
     * This method is called if the data is not ready.
     */
    void isDataNotReady();

    /**
     * Invoked when the filtering is in progress
     * @param pProgress the current progress
     * @param pTotal  the total
     */
    void onFilterProgress(int pProgress, int pTotal);

    /**
     * Invoked when filtering is starting
     */
    void onFilterStarting();

}
