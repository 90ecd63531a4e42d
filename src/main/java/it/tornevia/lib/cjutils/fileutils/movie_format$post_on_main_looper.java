/*
 * Macro expansion for post-on-main-looper: it returns a list form that wraps the body forms in a
 * zero-argument fn and posts that fn to the handler returned by get-android-handler. Nothing runs
 * at expansion time; the body runs later, when the handler executes the posted fn.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

public final class movie_format$post_on_main_looper extends RestFn {

    /**
     * Symbols are interned once and reused in every expansion; get-android-handler is
     * namespace-qualified so the expansion resolves it wherever it is used.
     */
    public static final AFn DOT_POST = Symbol.intern(null, ".post");
    public static final AFn GET_ANDROID_HANDLER = Symbol.intern("it.tornevia.lib.cjutils.fileutils.movie-format", "get-android-handler");
    public static final AFn FN = Symbol.intern("clojure.core", "fn");

    // (.post (get-android-handler) (fn [] ~@args))
    public static Object invokeStatic(Object _AMPERSAND_form, Object _AMPERSAND_env, ISeq args) {
        return PersistentList.create(java.util.Arrays.asList(DOT_POST, PersistentList.create(java.util.Arrays.asList(GET_ANDROID_HANDLER)),
                RT.cons(FN, RT.cons(PersistentVector.EMPTY, args))));
    }

    @Override
    public Object doInvoke(Object _AMPERSAND_form, Object _AMPERSAND_env, Object args) {
        return invokeStatic(_AMPERSAND_form, _AMPERSAND_env, (ISeq) args);
    }

    @Override
    public int getRequiredArity() {
        // The two required arguments are the implicit &form and &env; everything after them is
        // gathered into args as the macro body.
        return 2;
    }
}
