/*
 * Builds a new Presets object from the current root of vr-theater-presets/configuration, read at
 * each call, together with the given info storage and resource provider. Objects made earlier keep
 * the configuration they captured.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn create-presets-checked [info-storage resource-provider] (let [presets vr-presets/configuration] (reify Presets ...)))
public final class presets$create_presets_checked extends AFunction {
    public static final Var CONFIGURATION_VAR = RT.var("it.tornevia.vrtheater.vr-theater-presets", "configuration");

    public static Object invokeStatic(Object info_storage, Object resource_provider) {
        return new presets$create_presets_checked$reify__471(CONFIGURATION_VAR.getRawRoot(), info_storage, resource_provider);
    }

    @Override
    public Object invoke(Object info_storage, Object resource_provider) {
        return invokeStatic(info_storage, resource_provider);
    }
}
