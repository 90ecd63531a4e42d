/*
 * swap! function that rebuilds the config from stored EDN data. It reads the data through
 * options_handler, checks its structure, and keeps only the items the template knows. Each stored
 * item is merged into its template item, and the result is kept only if it validates and has the
 * template's option type. Because swap! can retry, read-raw-edn-data may run more than once per
 * load.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

// swap! fn of load-config-data!: the stored items known to the template, as the template's item (labels, choices, range) with the
// stored value and visibility, kept when valid and of the template's type; old when the stored data is unreadable
public final class LoadConfigDataFn extends AFunction {

    public static final Var READ_RAW_EDN_DATA_VAR = RT.var("it.tornevia.vrtheater.config", "read-raw-edn-data");
    public static final Var VALID_CONFIG_STRUCTURE_VAR = RT.var("it.tornevia.vrtheater.config", "valid-config-structure?");
    public static final Var REMOVE_UNKNOWN_ITEMS_VAR = RT.var("it.tornevia.vrtheater.config", "remove-unknown-items");
    // loaded with the values namespace by ClojureConfigItemFactory, the item factory handed to -createConfig
    public static final Var VALID_VALUE_MAP_VAR = RT.var("it.tornevia.vrtheater.value-validation", "valid-value-map?");
    public static final Var OPTION_TYPE_VAR = RT.var("it.tornevia.vrtheater.value-type", "option-type-for-value");
    public static final Keyword ITEMS_KW = RT.keyword(null, "items");
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");
    public static final Keyword VISIBLE_KW = RT.keyword(null, "visible");
    /**
     * Set at construction and read on every invoke. template supplies each item's defaults, and
     * options_handler is the source that read-raw-edn-data reads from.
     */
    Object template;
    Object options_handler;

    public LoadConfigDataFn(Object template, Object options_handler) {
        this.template = template;
        this.options_handler = options_handler;
    }

    @Override
    public Object invoke(Object old_config) {
        Object data = ((IFn) READ_RAW_EDN_DATA_VAR.getRawRoot()).invoke(options_handler);
        // Any falsey validity result returns old_config as is, so unreadable data keeps the
        // previous config rather than emptying it.
        if (!RT.booleanCast(((IFn) VALID_CONFIG_STRUCTURE_VAR.getRawRoot()).invoke(data)))
            return old_config;
        Object known = ((IFn) REMOVE_UNKNOWN_ITEMS_VAR.getRawRoot()).invoke(data, template);
        IFn option_type = (IFn) OPTION_TYPE_VAR.getRawRoot();
        // The result starts empty, so it holds only stored items that pass every check. A template
        // item with no valid stored counterpart is left out, not defaulted.
        Object config = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(known); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // Entries whose stored value is not a map are skipped without a debug note.
            if (!(e.getValue() instanceof IPersistentMap))
                continue;
            Object default_item = RT.get(RT.get(template, ITEMS_KW), e.getKey());
            Object default_value = RT.get(default_item, VALUE_KW);
            Object stored_value = RT.get(e.getValue(), VALUE_KW);
            // For a map-valued default, only :selected is taken from storage and the template's
            // other keys remain: a default {:selected 0 …} with stored {:selected 2} gives
            // {:selected 2 …}. Any other value is replaced whole.
            Object item = RT.assoc(default_item, VALUE_KW, default_value instanceof IPersistentMap
                    ? RT.assoc(default_value, SELECTED_KW, RT.get(stored_value, SELECTED_KW)) : stored_value);
            // contains? is used instead of get, so a stored :visible false is still copied over.
            if (RT.booleanCast(RT.contains(e.getValue(), VISIBLE_KW)))
                item = RT.assoc(item, VISIBLE_KW, RT.get(e.getValue(), VISIBLE_KW));
            // The option types are compared with ==, which is identity, so equal types only match
            // when they are the same object. The check is against the template's default value, so
            // a stored value of a different type drops the item.
            if (RT.booleanCast(((IFn) VALID_VALUE_MAP_VAR.getRawRoot()).invoke(item))
                    && option_type.invoke(RT.get(item, VALUE_KW)) == option_type.invoke(default_value))
                config = RT.assoc(config, e.getKey(), item);
        }
        return config;
    }
}
