/*
 * Handles a cubemap theater chosen without a usable cubemap: it opens the cubemap selector, then
 * sets the theater type back to the old item's value and returns the old item.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_constrains$handle_no_cubemap_and_cubemap_environment_selected extends AFunction {

    // asks for a cubemap and keeps the previous theater meanwhile
    public static Object invokeStatic(Object config, Object cubemapInvoker, Object oldItem) {
        Reflector.invokeNoArgInstanceMember(cubemapInvoker, "invokeCubemapSelector", false);
        // Runs after the selector has been asked to open; the value restored is the old item's
        // string.
        Reflector.invokeInstanceMethod(config, "changeConfigValueForKey",
                new Object[]{OptionsConsts.THEATER_TYPE, Reflector.invokeNoArgInstanceMember(oldItem, "getString", false), Boolean.FALSE});
        return oldItem;
    }

    @Override
    public Object invoke(Object config, Object cubemapInvoker, Object oldItem) {
        return invokeStatic(config, cubemapInvoker, oldItem);
    }
}
