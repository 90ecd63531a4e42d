/*
 * Returns the value under :sections of a template as is, with no copy or conversion, so its order
 * and type are whatever the template holds. A template without that key, or a null template, gives
 * null.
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

// the section names, in order
public final class config$get_sections extends AFunction {
    public static final Keyword SECTIONS_KW = RT.keyword(null, "sections");

    public static Object invokeStatic(Object template) {
        return RT.get(template, SECTIONS_KW);
    }

    @Override
    public Object invoke(Object template) {
        return invokeStatic(template);
    }
}
