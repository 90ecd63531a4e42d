/*
 * Reacts to a newly picked cubemap: when the pick passes sanitize-cubemap, the theater type
 * changes to CUBEMAP_THEATER; otherwise nothing changes.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class vr_theater_constrains$handle_new_scenario_selected extends AFunction {
    public static final Var SANITIZE_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-common", "sanitize-cubemap");

    // a valid cubemap just chosen switches the theater to it
    public static Object invokeStatic(Object config, Object newItem, Object cubemapValidator) {
        Object cubemap = ((IFn) SANITIZE_CUBEMAP.getRawRoot()).invoke(Reflector.invokeNoArgInstanceMember(newItem, "getString", false), cubemapValidator);
        if ("".equals(cubemap)) {
            // null tells the caller that no change was made and the theater keeps its type.
            return null;
        }
        // The result of changeConfigValueForKey becomes this function's result.
        return Reflector.invokeInstanceMethod(config, "changeConfigValueForKey", new Object[]{OptionsConsts.THEATER_TYPE, OptionsConsts.CUBEMAP_THEATER});
    }

    @Override
    public Object invoke(Object config, Object newItem, Object cubemapValidator) {
        return invokeStatic(config, newItem, cubemapValidator);
    }
}
