/*
 * Clojure function that returns a preset's :continue-button entry as an optional localized string
 * by delegating to get-optional-string-field with that keyword. Presets.getContinueButtonMessage
 * returns this result.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn get-continue-button-message [presets resource-provider index] (get-optional-string-field presets resource-provider index :continue-button))
public final class presets$get_continue_button_message extends AFunction {
    public static final Var FIELD_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-optional-string-field");
    public static final Keyword FIELD = RT.keyword(null, "continue-button");

    public static Object invokeStatic(Object presets, Object resource_provider, Object index) {
        // The keyword goes along as the fourth argument, where it is used as the map key.
        return ((IFn) FIELD_VAR.getRawRoot()).invoke(presets, resource_provider, index, FIELD);
    }

    @Override
    public Object invoke(Object presets, Object resource_provider, Object index) {
        return invokeStatic(presets, resource_provider, index);
    }
}
