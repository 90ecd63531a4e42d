/*
 * Builds the options template map: it fetches the categorized sections for the given options and
 * strings, then derives the section names, the item table and the per-section item ids from that
 * one sequence. Each helper var is looked up on every call.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$create_template extends AFunction {
    public static final Var const__0 = RT.var("it.tornevia.vrtheater.vr-theater-template", "all-categorized-options");
    public static final Var const__1 = RT.var("it.tornevia.vrtheater.vr-theater-template", "all-sections");
    public static final Var const__2 = RT.var("it.tornevia.vrtheater.vr-theater-template", "all-items");
    public static final Var const__3 = RT.var("it.tornevia.vrtheater.vr-theater-template", "unpack-section");
    public static final Var const__4 = RT.var("clojure.core", "into");
    public static final Var const__5 = RT.var("clojure.core", "map");
    public static final Keyword const__6 = RT.keyword(null, "sections");
    public static final Keyword const__7 = RT.keyword(null, "items");
    public static final Keyword const__8 = RT.keyword(null, "section-items");

    // {:sections [name ...] :items {id item} :section-items {name [id ...]}}
    public static Object invokeStatic(Object string_for_key, Object config_options) {
        // The arguments reach all-categorized-options in the reverse order of this method's
        // parameters: options first, then the string lookup.
        Object sections = ((IFn) const__0.getRawRoot()).invoke(config_options, string_for_key);
        // unpack-section must return one key/value pair per section. map is lazy and into realizes
        // it into an empty map, so two sections with the same key leave only the later one.
        return RT.mapUniqueKeys(const__6, ((IFn) const__1.getRawRoot()).invoke(sections),
                const__7, ((IFn) const__2.getRawRoot()).invoke(sections),
                const__8, ((IFn) const__4.getRawRoot()).invoke(PersistentArrayMap.EMPTY,
                        ((IFn) const__5.getRawRoot()).invoke(const__3.getRawRoot(), sections)));
    }

    @Override
    public Object invoke(Object string_for_key, Object config_options) {
        return invokeStatic(string_for_key, config_options);
    }
}
