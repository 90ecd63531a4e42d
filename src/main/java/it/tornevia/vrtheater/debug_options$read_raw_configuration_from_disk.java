/*
 * Reads the file at path and parses it as EDN, returning whatever value the file holds, which need
 * not be a map.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// (edn/read-string (slurp path)), nil when the file is missing or unreadable
public final class debug_options$read_raw_configuration_from_disk extends AFunction {
    public static final Var READ_STRING_VAR = RT.var("clojure.edn", "read-string");
    public static final Var SLURP_VAR = RT.var("clojure.core", "slurp");

    public static Object invokeStatic(Object path) {
        try {
            return ((IFn) READ_STRING_VAR.getRawRoot()).invoke(((IFn) SLURP_VAR.getRawRoot()).invoke(path));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
