package it.tornevia.lib.cjutils.fileutils;

/**
 * A period of 10 means onProgress is expected after every 10 processed items.
 */
public interface ProgressListener {

	/**
	 * Returns the period used by the progress listener.
	 * @return              the number of items to be processed before calling this listener
	 */
	int getPeriod();

	/**
	 * Updates the progress listener.
	 * @param pProgress     the current progress
	 * @param pTotal        the total progress
	 */
	void onProgress(int pProgress, int pTotal);
}
