/*
 * Closure over the storage and a visibility flag. Each call applies that flag to one option name,
 * with false as a third argument, and reflection picks the matching method at run time.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class CubemapOnlyOptionsFn extends AFunction {
    Object isCubemapScenarioSelected;
    Object config;

    public CubemapOnlyOptionsFn(Object isCubemapScenarioSelected, Object config) {
        this.isCubemapScenarioSelected = isCubemapScenarioSelected;
        this.config = config;
    }

    @Override
    public Object invoke(Object optionName) {
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem",
                new Object[]{optionName, isCubemapScenarioSelected, false});
    }
}
