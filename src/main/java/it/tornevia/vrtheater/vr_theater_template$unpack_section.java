/*
 * Reduces a settings section to a two-element vector of its :name and a lazy seq of the :id of
 * each config item, as in [label (id1 id2 ...)] for the theater section map. A seq input is first
 * read as alternating keys and values.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$unpack_section extends AFunction {
    final public static Var const__0 = RT.var("clojure.core", "seq?");
    final public static Var const__1 = RT.var("clojure.core", "seq");
    final public static Keyword const__3 = RT.keyword(null, "name");
    final public static Keyword const__4 = RT.keyword(null, "config-items");
    final public static Var const__5 = RT.var("clojure.core", "vector");
    final public static Var const__6 = RT.var("clojure.core", "map");
    final public static Keyword const__7 = RT.keyword(null, "id");

    public static Object invokeStatic(Object map) {
        // a seq of key/value pairs is turned into a map first
        Object is_seq = ((IFn) const__0.getRawRoot()).invoke(map);
        if (is_seq != null && is_seq != Boolean.FALSE) {
            map = PersistentHashMap.create((ISeq) ((IFn) const__1.getRawRoot()).invoke(map));
        }

        Object name = RT.get(map, const__3);
        Object config_items = RT.get(map, const__4);
        // Using the keyword as the mapping function reads :id from each item; a missing
        // :config-items yields an empty seq and an item without :id yields nil.
        return ((IFn) const__5.getRawRoot()).invoke(name, ((IFn) const__6.getRawRoot()).invoke(const__7, config_items));
    }

    @Override
    public Object invoke(Object map) {
        return invokeStatic(map);
    }
}
