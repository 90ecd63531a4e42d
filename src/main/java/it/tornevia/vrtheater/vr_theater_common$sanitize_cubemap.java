/*
 * Checks a cubemap selection string with a CubemapValidator, returning the whole selection when
 * its data part is valid and the empty string otherwise, which is the value its callers test for.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import it.tornevia.lib.configuration.CubemapValidator;

public final class vr_theater_common$sanitize_cubemap extends AFunction {
    public static final Var SPLIT_CUBEMAP_SELECTION = RT.var("it.tornevia.vrtheater.vr-theater-common", "split-cubemap-selection");
    public static final Var LAST = RT.var("clojure.core", "last");

    // the specification is "label:data": only its data part is checked, an invalid one becomes ""
    public static Object invokeStatic(Object specification, Object validator) {
        // Example: "Room:xyz" splits into ["Room" "xyz"] and only "xyz" reaches the validator; a
        // string without a colon is checked whole.
        Object data = ((IFn) LAST.getRawRoot()).invoke(((IFn) SPLIT_CUBEMAP_SELECTION.getRawRoot()).invoke(specification));
        return ((CubemapValidator) validator).validCubemapData((String) data) ? specification : "";
    }

    @Override
    public Object invoke(Object specification, Object validator) {
        return invokeStatic(specification, validator);
    }
}
