/*
 * Opens an Android asset by path through the context's AssetManager and returns the InputStream;
 * the caller must close it.
 */
package it.tornevia.lib.cjutils.graphics;

import android.content.Context;
import clojure.lang.AFunction;
import clojure.lang.Util;

public final class utils$get_input_stream_from_asset extends AFunction {

    public static Object invokeStatic(Object context, Object path) {
        try {
            return ((Context) context).getAssets().open((String) path);
        } catch (java.io.IOException e) {
            // A checked IOException, such as the one for a missing asset, is rethrown unchecked
            // and unwrapped through sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object context, Object path) {
        return invokeStatic(context, path);
    }
}
