/*
 * Clojure function -create, which takes an info storage and a resource provider, forwards both to
 * create-presets through its var and returns that result.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn -create [info-storage resource-provider] (create-presets info-storage resource-provider))
public final class presets$_create extends AFunction {
    public static final Var CREATE_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "create-presets");

    public static Object invokeStatic(Object info_storage, Object resource_provider) {
        return ((IFn) CREATE_VAR.getRawRoot()).invoke(info_storage, resource_provider);
    }

    @Override
    public Object invoke(Object info_storage, Object resource_provider) {
        return invokeStatic(info_storage, resource_provider);
    }
}
