/*
 * Sets the visibility of five cubemap-only options to the given flag, one setVisibilityForItem
 * call per option through CubemapOnlyOptionsFn. The options are selected cubemap, yaw correction,
 * screen lift, screen distance and screen diagonal.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class CubemapOnlyOptions extends AFunction {
    public static final Var dorun = RT.var("clojure.core", "dorun");
    public static final Var map = RT.var("clojure.core", "map");

    public static Object invokeStatic(Object config, Object isCubemapScenarioSelected) {
        // map is lazy, so dorun is what forces the calls to run; without it no visibility would
        // change. The result is nil.
        return ((IFn) (dorun.getRawRoot())).invoke(
                ((IFn) (map.getRawRoot())).invoke(
                        new CubemapOnlyOptionsFn(isCubemapScenarioSelected, config),
                        Tuple.create(OptionsConsts.SELECTED_CUBEMAP, OptionsConsts.CUBEMAP_YAW_CORRECTION,
                                OptionsConsts.CUBEMAP_SCREEN_LIFT, OptionsConsts.CUBEMAP_SCREEN_DISTANCE,
                                OptionsConsts.CUBEMAP_SCREEN_DIAGONAL)));
    }

    @Override
    public Object invoke(Object config, Object isCubemapScenarioSelected) {
        return invokeStatic(config, isCubemapScenarioSelected);
    }

}
