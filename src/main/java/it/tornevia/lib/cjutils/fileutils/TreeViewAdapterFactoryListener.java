package it.tornevia.lib.cjutils.fileutils;

public interface TreeViewAdapterFactoryListener {

    /**
     * This method is called when the data is not ready.
     */
    void isNotReady();

    /**
     * This method is called when the required tree view adapter for the specified directory is ready.
     * @param pRequestedDir     the requested directory
     */
    void isReady(final String pRequestedDir);

    /**
     * Invoked when creation of the {@link TreeViewAdapterFactory} is starting.
     */
    void onFactoryStarting();

    /**
     * Invoked when the creation of the {@link TreeViewAdapterFactory} has made some progress.
     * @param pProgress the current progress
     * @param pTotal    the total progress
     */
    void onFactoryProgress(int pProgress, int pTotal);

}
