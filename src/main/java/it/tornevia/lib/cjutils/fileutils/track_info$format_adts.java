/*
 * Formats the ADTS flag for a description: the string "ADTS" when has-adts? is truthy, otherwise
 * nil, which audio-track-human-description then drops from the joined text.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$format_adts extends AFunction {
    public static final Var HAS_ADTS = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "has-adts?");

    public static Object invokeStatic(Object adts) {
        Object has = ((IFn)HAS_ADTS.getRawRoot()).invoke(adts);
        return (has != null && has != Boolean.FALSE) ? "ADTS" : null;
    }

    @Override
    public Object invoke(Object adts) {
        return invokeStatic(adts);
    }
}
