/*
 * Clojure function that returns one optional string field of a preset; the field holds a resource
 * id, which is resolved through the ResourceProvider.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.common.base.Optional;

import it.tornevia.lib.configuration.ResourceProvider;

// (defn get-optional-string-field [presets resource-provider index field]
//   (if-let [id (field (get-preset presets index))] (Optional/of (.getString resource-provider id)) (Optional/absent)))
public final class presets$get_optional_string_field extends AFunction {
    public static final Var GET_PRESET_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-preset");

    public static Object invokeStatic(Object presets, Object resource_provider, Object index, Object field) {
        Object id = RT.get(((IFn) GET_PRESET_VAR.getRawRoot()).invoke(presets, index), field);
        // A missing key or a nil value gives Optional.absent(); an out-of-range index has already
        // gone to get-preset's throw path.
        if (id == null) {
            return Optional.absent();
        }
        // The id may be any Clojure number; RT.intCast narrows it to the int that getString takes.
        return Optional.of(((ResourceProvider) resource_provider).getString(RT.intCast(id)));
    }

    @Override
    public Object invoke(Object presets, Object resource_provider, Object index, Object field) {
        return invokeStatic(presets, resource_provider, index, field);
    }
}
