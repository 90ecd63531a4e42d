package it.tornevia.lib.cjutils.fileutils;

import java.util.Map;

/**
 * An interface that is notified of a successful movie probing operation by the media framework
 * 
 */
public interface MovieProbedListener {
	
	/**
	 * This method is invoked when the probing of the movie succeeded
	 * 
	 * @param pURI	the uri of the movie
	 * @param pMovieInfo the movie info
	 */
	void onMovieProbed(String pURI, Map pMovieInfo);

}
