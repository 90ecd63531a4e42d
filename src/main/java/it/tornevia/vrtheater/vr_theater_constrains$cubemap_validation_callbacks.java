/*
 * Decides which theater item stays selected when the theater choice changes. If the new item is
 * the cubemap environment, it reads the stored cubemap selection from the config and sanitises it;
 * an invalid one is passed on to handle-no-cubemap-and-cubemap-environment-selected, which opens
 * the cubemap selector and returns the old item. In every other case the new item is kept.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class vr_theater_constrains$cubemap_validation_callbacks extends AFunction {
    public static final Var CUBEMAP_ENV_SELECTED = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-env-selected?");
    public static final Var HANDLE_NO_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-no-cubemap-and-cubemap-environment-selected");
    public static final Var SANITIZE_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-common", "sanitize-cubemap");

    // returns the theater item that stays selected
    public static Object invokeStatic(Object config, Object oldItem, Object newItem, Object cubemapSelectorInvoker, Object cubemapValidator) {
        Object cubemapSelected = ((IFn) CUBEMAP_ENV_SELECTED.getRawRoot()).invoke(newItem);
        // Clojure truthiness: any result other than nil or false counts as selected.
        if (cubemapSelected != null && cubemapSelected != Boolean.FALSE) {
            // Calls getConfigItem(SELECTED_CUBEMAP).getString() on the config by reflection, so
            // the config type needs only those methods by name.
            Object cubemap = Reflector.invokeNoArgInstanceMember(
                    Reflector.invokeInstanceMethod(config, "getConfigItem", new Object[]{OptionsConsts.SELECTED_CUBEMAP}), "getString", false);
            if ("".equals(((IFn) SANITIZE_CUBEMAP.getRawRoot()).invoke(cubemap, cubemapValidator))) {
                return ((IFn) HANDLE_NO_CUBEMAP.getRawRoot()).invoke(config, cubemapSelectorInvoker, oldItem);
            }
        }
        return newItem;
    }

    @Override
    public Object invoke(Object config, Object oldItem, Object newItem, Object cubemapSelectorInvoker, Object cubemapValidator) {
        return invokeStatic(config, oldItem, newItem, cubemapSelectorInvoker, cubemapValidator);
    }
}
