/*
 * Presets implementation over a captured vector of preset maps. The count comes from the vector,
 * while names and the optional messages are resource ids resolved through the ResourceProvider.
 * applyPreset runs a preset's :action function on the info storage. Each index goes through
 * get-preset, so an index outside 0..count-1 reaches its illegal-state path.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.common.base.Optional;

import it.tornevia.lib.configuration.ResourceProvider;
import it.tornevia.vrtheater.Presets;

// (reify Presets (getCount ...) (getName ...) (applyPreset [_ i] ((:action (get-preset presets i)) info-storage)) ...)
public final class presets$create_presets_checked$reify__471 implements Presets {
    public static final Var GET_PRESET_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-preset");
    public static final Var WARNING_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-warning-message");
    public static final Var CONTINUE_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-continue-button-message");
    public static final Keyword NAME = RT.keyword(null, "name");
    public static final Keyword ACTION = RT.keyword(null, "action");
    final Object presets;
    final Object info_storage;
    final Object resource_provider;

    public presets$create_presets_checked$reify__471(Object presets, Object info_storage, Object resource_provider) {
        this.presets = presets;
        this.info_storage = info_storage;
        this.resource_provider = resource_provider;
    }

    private Object preset(int index) {
        // The int index is boxed to an Integer for the Clojure call.
        return ((IFn) GET_PRESET_VAR.getRawRoot()).invoke(presets, index);
    }

    @Override
    public int getCount() {
        return RT.count(presets);
    }

    @Override
    public String getName(int index) {
        // :name holds a resource id, which is cast to int and looked up as a string.
        return ((ResourceProvider) resource_provider).getString(RT.intCast(RT.get(preset(index), NAME)));
    }

    @Override
    public void applyPreset(int index) {
        ((IFn) RT.get(preset(index), ACTION)).invoke(info_storage);
    }

    @Override
    public Optional<String> getWarningMessage(int index) {
        // The returned Object is cast to Optional<String> without a check.
        return (Optional<String>) ((IFn) WARNING_VAR.getRawRoot()).invoke(presets, resource_provider, index);
    }

    @Override
    public Optional<String> getContinueButtonMessage(int index) {
        return (Optional<String>) ((IFn) CONTINUE_VAR.getRawRoot()).invoke(presets, resource_provider, index);
    }
}
