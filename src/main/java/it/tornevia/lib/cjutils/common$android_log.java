/*
 * Clojure variadic function that joins all its arguments with str and logs the text at debug level
 * under the tag "cjutils". It returns Log.d's int result, boxed.
 */
package it.tornevia.lib.cjutils;

import android.util.Log;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

// (defn android-log [& args] (Log/d "cjutils" (apply str args)))
public final class common$android_log extends RestFn {
    public static final Var APPLY_VAR = RT.var("clojure.core", "apply");
    public static final Var STR_VAR = RT.var("clojure.core", "str");

    public static Object invokeStatic(Object args) {
        return Integer.valueOf(Log.d("cjutils", (String) ((IFn) APPLY_VAR.getRawRoot()).invoke(STR_VAR.getRawRoot(), args)));
    }

    @Override
    public Object doInvoke(Object args) {
        return invokeStatic(args);
    }

    @Override
    public int getRequiredArity() {
        // Arity 0 means every argument is collected into the single rest seq passed to doInvoke.
        return 0;
    }
}
