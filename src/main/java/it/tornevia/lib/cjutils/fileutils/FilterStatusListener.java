package it.tornevia.lib.cjutils.fileutils;

public interface FilterStatusListener {

    /**
     * This method is called when the filtered data is ready.
     *
     * @param pKey      the filter's key
     * @param pFilter   the filter
     */
    void isDataReady(Object pKey, String pFilter);

    /**
     * This method is called if the data is not ready.
     */
    void isDataNotReady();

    /**
     * Invoked when the filtering is in progress
     * @param p       the current progress
     * @param pTotal  the total
     */
    void onFilterProgress(int p, int pTotal);

    /**
     * Invoked when filtering is starting
     */
    void onFilterStarting();

}
