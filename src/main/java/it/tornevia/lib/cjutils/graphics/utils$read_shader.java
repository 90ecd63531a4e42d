/*
 * Reads a whole asset into a String: get-input-stream-from-asset opens the stream and slurp reads
 * it to the end.
 */
package it.tornevia.lib.cjutils.graphics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$read_shader extends AFunction {
    public static final Var SLURP = RT.var("clojure.core", "slurp");
    public static final Var GET_INPUT_STREAM_FROM_ASSET = RT.var("it.tornevia.lib.cjutils.graphics.utils", "get-input-stream-from-asset");

    public static Object invokeStatic(Object context, Object path) {
        // slurp closes its reader once it has read the text. A failure to open the asset
        // propagates as the IOException thrown by get-input-stream-from-asset.
        return ((IFn)SLURP.getRawRoot()).invoke(((IFn)GET_INPUT_STREAM_FROM_ASSET.getRawRoot()).invoke(context, path));
    }

    @Override
    public Object invoke(Object context, Object path) {
        return invokeStatic(context, path);
    }
}
