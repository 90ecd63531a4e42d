/*
 * Clojure function create-presets, which rejects a null info storage or resource provider with
 * IllegalArgumentException and otherwise returns the Presets object from create-presets-checked.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn create-presets [info-storage resource-provider] {:pre [(some? info-storage) (some? resource-provider)]} (create-presets-checked ...))
public final class presets$create_presets extends AFunction {
    public static final Var CHECKED_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "create-presets-checked");

    public static Object invokeStatic(Object info_storage, Object resource_provider) {
        // Checked here, before any preset is built, so a null fails at creation rather than later
        // inside a Presets method.
        if (info_storage == null || resource_provider == null) {
            throw new IllegalArgumentException("The presets need an info storage and a resource provider");
        }
        return ((IFn) CHECKED_VAR.getRawRoot()).invoke(info_storage, resource_provider);
    }

    @Override
    public Object invoke(Object info_storage, Object resource_provider) {
        return invokeStatic(info_storage, resource_provider);
    }
}
