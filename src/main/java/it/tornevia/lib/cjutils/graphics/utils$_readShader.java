/*
 * Entry point that passes a context and an asset path straight to read-shader and returns that
 * function's result.
 */
package it.tornevia.lib.cjutils.graphics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$_readShader extends AFunction {
    public static final Var READ_SHADER = RT.var("it.tornevia.lib.cjutils.graphics.utils", "read-shader");

    public static Object invokeStatic(Object context, Object path) {
        // The var root is fetched on each call, so a redefined read-shader is used immediately.
        return ((IFn)READ_SHADER.getRawRoot()).invoke(context, path);
    }

    @Override
    public Object invoke(Object context, Object path) {
        return invokeStatic(context, path);
    }
}
