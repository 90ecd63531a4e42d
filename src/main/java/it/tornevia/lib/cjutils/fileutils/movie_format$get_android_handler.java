/*
 * Returns a new Handler bound to the main looper, so posted work runs on the UI thread whatever
 * thread creates it.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.os.Handler;
import android.os.Looper;
import clojure.lang.AFunction;

public final class movie_format$get_android_handler extends AFunction {

    public static Object invokeStatic() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
