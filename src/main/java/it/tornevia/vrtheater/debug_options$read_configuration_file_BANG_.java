/*
 * Produces the debug configuration at load time. It reads the EDN file at the external storage
 * path and lays it over the release defaults through sanitize-configuration. It then writes the
 * result back if the result asks for that, and returns the map. A missing or unreadable file makes
 * the reader return nil, which leaves the plain release configuration.
 */
package it.tornevia.vrtheater;

import android.os.Environment;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

// The sanitized configuration of <external storage>/<configuration-file>, or the release configuration
public final class debug_options$read_configuration_file_BANG_ extends AFunction {
    public static final Var CONFIGURATION_FILE_VAR = RT.var("it.tornevia.vrtheater.debug-options", "configuration-file");
    public static final Var READ_RAW_VAR = RT.var("it.tornevia.vrtheater.debug-options", "read-raw-configuration-from-disk");
    public static final Var SANITIZE_VAR = RT.var("it.tornevia.vrtheater.debug-options", "sanitize-configuration");
    public static final Var WRITE_VAR = RT.var("it.tornevia.vrtheater.debug-options", "write-configuration-if-requested!");

    /**
     * Shared with write-configuration-if-requested!, so reading and writing use one path. For
     * example, a storage root of /sdcard gives /sdcard/Download/ccinema/debug_options.edn.
     */
    static String configurationPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/" + CONFIGURATION_FILE_VAR.getRawRoot();
    }

    public static Object invokeStatic() {
        Object configuration = ((IFn) SANITIZE_VAR.getRawRoot()).invoke(((IFn) READ_RAW_VAR.getRawRoot()).invoke(configurationPath()));
        ((IFn) WRITE_VAR.getRawRoot()).invoke(configuration);
        // sanitize-configuration returns the release map or an assoc of it, so this check passes
        // as long as that function keeps doing so.
        if (!(configuration instanceof IPersistentMap))
            throw new AssertionError("Assert failed: (map? %)");
        return configuration;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
