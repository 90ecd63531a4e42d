/*
 * Returns, as a vector, the option ids listed for one section of a template, read from the
 * template's :section-items map keyed by section name.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// the option ids of a section, by the section name create-template gives
public final class config$get_items_in_section extends AFunction {
    public static final Keyword SECTION_ITEMS_KW = RT.keyword(null, "section-items");
    public static final Var VEC_VAR = RT.var("clojure.core", "vec");

    public static Object invokeStatic(Object template, Object section_name) {
        // vec turns whatever sequence the template stores into a vector that callers can index by
        // position. An absent section name gives null, and vec of null is the empty vector.
        return ((IFn) VEC_VAR.getRawRoot()).invoke(RT.get(RT.get(template, SECTION_ITEMS_KW), section_name));
    }

    @Override
    public Object invoke(Object template, Object section_name) {
        return invokeStatic(template, section_name);
    }
}
