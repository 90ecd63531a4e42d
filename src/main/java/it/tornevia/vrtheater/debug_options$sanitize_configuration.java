/*
 * Lays file values over the release configuration, walking only the release map's keys. Unknown
 * keys in the file are dropped, and keys the file lacks keep their defaults.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

// The release configuration with the known keys of data over it; whole numbers become Integers
public final class debug_options$sanitize_configuration extends AFunction {
    public static final Var RELEASE_CONFIGURATION_VAR = RT.var("it.tornevia.vrtheater.debug-options", "release-configuration");

    public static Object invokeStatic(Object data) {
        IPersistentMap result = (IPersistentMap) RELEASE_CONFIGURATION_VAR.getRawRoot();
        // Non-map input, including null from an unreadable file, returns the release defaults
        // unchanged.
        if (!(data instanceof IPersistentMap))
            return result;
        for (ISeq keys = RT.keys(result); keys != null; keys = keys.next()) {
            Object key = keys.first();
            // The test uses contains rather than a null check, so a key present with a nil value
            // overrides its default with nil.
            if (RT.booleanCast(RT.contains(data, key))) {
                Object value = RT.get(data, key);
                // The EDN reader reads whole numbers as Long. For example, 500 becomes the Integer
                // 500, while a value outside the int range makes intCast throw.
                result = result.assoc(key, value instanceof Long ? Integer.valueOf(RT.intCast(value)) : value);
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object data) {
        return invokeStatic(data);
    }
}
