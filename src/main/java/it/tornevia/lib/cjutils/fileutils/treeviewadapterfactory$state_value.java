/*
 * Macro body that expands a key into a lookup in the dereferenced state atom of this; the form and
 * env arguments are unused. The symbol this is emitted unresolved, so the expansion only works
 * where a binding named this with a state field is in scope.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

public final class treeviewadapterfactory$state_value extends AFunction {

    public static final AFn GET = Symbol.intern("clojure.core", "get");
    public static final AFn DEREF = Symbol.intern("clojure.core", "deref");
    public static final AFn DOT_STATE = Symbol.intern(null, ".state");
    public static final AFn THIS = Symbol.intern(null, "this");

    // (get (deref (.state this)) key)
    public static Object invokeStatic(Object _AMPERSAND_form, Object _AMPERSAND_env, Object key) {
        // Builds nested lists without evaluating anything, so the key form is spliced in as given
        // and evaluated at the expansion site.
        return RT.list(GET, RT.list(DEREF, RT.list(DOT_STATE, THIS)), key);
    }

    @Override
    public Object invoke(Object _AMPERSAND_form, Object _AMPERSAND_env, Object key) {
        return invokeStatic(_AMPERSAND_form, _AMPERSAND_env, key);
    }
}
