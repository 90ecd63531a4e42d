/*
 * Writes the configuration back to the file when the key named by the write-request var is truthy
 * in m. The copy that is written has that key set to false, so the next load reads the file
 * without writing it again.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// When m asks for it, spit m back to the configuration file (request cleared), so that it lists every option
public final class debug_options$write_configuration_if_requested_BANG_ extends AFunction {
    public static final Var WRITE_REQUEST_VAR = RT.var("it.tornevia.vrtheater.debug-options", "write-request");
    public static final Var SPIT_VAR = RT.var("clojure.core", "spit");
    public static final Var PR_STR_VAR = RT.var("clojure.core", "pr-str");

    public static Object invokeStatic(Object m) {
        // The key is read from the write-request var at each call; the release defaults set that
        // key to false.
        Object request = WRITE_REQUEST_VAR.getRawRoot();
        if (RT.booleanCast(RT.get(m, request))) {
            // Any failure of pr-str or spit is swallowed, so a failed write does not stop the
            // configuration from loading.
            try {
                ((IFn) SPIT_VAR.getRawRoot()).invoke(debug_options$read_configuration_file_BANG_.configurationPath(),
                        ((IFn) PR_STR_VAR.getRawRoot()).invoke(RT.assoc(m, request, Boolean.FALSE)));
            } catch (Exception e) {
            }
        }
        // Returns null whether or not a write happened.
        return null;
    }

    @Override
    public Object invoke(Object m) {
        return invokeStatic(m);
    }
}
