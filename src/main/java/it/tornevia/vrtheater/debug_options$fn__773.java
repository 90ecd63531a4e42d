/*
 * Binds, once and as a private var, the configuration file path that read-configuration-file!
 * appends to the external storage directory; the hasRoot check leaves an existing binding
 * untouched on reload.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (defonce ^:private configuration-file "Download/ccinema/debug_options.edn"): relative to the external storage
public final class debug_options$fn__773 extends AFunction {
    public static final Var CONFIGURATION_FILE_VAR = RT.var("it.tornevia.vrtheater.debug-options", "configuration-file");

    public static Object invokeStatic() {
        Var v = CONFIGURATION_FILE_VAR;
        if (!v.hasRoot()) {
            v.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
            v.bindRoot("Download/ccinema/debug_options.edn");
        }
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
