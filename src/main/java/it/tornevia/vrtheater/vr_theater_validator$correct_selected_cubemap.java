/*
 * When the cubemap theater is selected, checks whether the selected cubemap still passes
 * sanitize-cubemap with the given validator. If it doesn't, switches the theater type to the
 * environment theater and clears the selection.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class vr_theater_validator$correct_selected_cubemap extends AFunction {
    public static final Var IS_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-validator", "is-cubemap?");
    public static final Var SANITIZE_CUBEMAP_VALUES = RT.var("it.tornevia.vrtheater.vr-theater-validator", "sanitize-cubemap-values");
    public static final Var SANITIZE_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-common", "sanitize-cubemap");

    // the cubemap theater without a valid cubemap falls back to the cardboard theater
    public static Object invokeStatic(Object config, Object validator) {
        Object cubemap = ((IFn) IS_CUBEMAP.getRawRoot()).invoke(config);
        // Any other theater type leaves the config untouched and returns nil.
        if (cubemap == null || cubemap == Boolean.FALSE) {
            return null;
        }
        Object selected = Reflector.invokeNoArgInstanceMember(
                Reflector.invokeInstanceMethod(config, "getConfigItem", new Object[]{OptionsConsts.SELECTED_CUBEMAP}), "getString", false);
        // Only an empty result from sanitize-cubemap counts as unusable; any other value keeps the
        // selection as it is.
        if (!"".equals(((IFn) SANITIZE_CUBEMAP.getRawRoot()).invoke(selected, validator))) {
            return null;
        }
        // The type is switched first, then the stale cubemap is cleared; the result of that
        // clearing call is returned.
        Reflector.invokeInstanceMethod(config, "changeConfigValueForKey", new Object[]{OptionsConsts.THEATER_TYPE, OptionsConsts.THEATER_ENV});
        return ((IFn) SANITIZE_CUBEMAP_VALUES.getRawRoot()).invoke(config);
    }

    @Override
    public Object invoke(Object config, Object validator) {
        return invokeStatic(config, validator);
    }
}
