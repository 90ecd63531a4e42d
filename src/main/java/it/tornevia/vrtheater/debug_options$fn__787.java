/*
 * Reads and binds the debug configuration once, when the namespace first loads, by calling
 * read-configuration-file!. Because of the hasRoot check, a later reload does not read the file
 * again, so edits made afterwards are not seen by read-config.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// (defonce ^:private configuration (read-configuration-file!)): read once, when the namespace loads
public final class debug_options$fn__787 extends AFunction {
    public static final Var CONFIGURATION_VAR = RT.var("it.tornevia.vrtheater.debug-options", "configuration");
    public static final Var READ_CONFIGURATION_FILE_VAR = RT.var("it.tornevia.vrtheater.debug-options", "read-configuration-file!");

    public static Object invokeStatic() {
        Var v = CONFIGURATION_VAR;
        if (!v.hasRoot()) {
            v.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
            v.bindRoot(((IFn) READ_CONFIGURATION_FILE_VAR.getRawRoot()).invoke());
        }
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
