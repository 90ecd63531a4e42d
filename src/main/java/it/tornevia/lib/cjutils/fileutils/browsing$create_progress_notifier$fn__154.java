package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class browsing$create_progress_notifier$fn__154 extends AFunction {

	public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
		return null;
	}
}
