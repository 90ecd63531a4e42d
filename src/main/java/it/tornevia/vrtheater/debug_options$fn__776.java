package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (defonce ^:private write-request :write-configuration): the key that asks for the whole configuration to be written back
public final class debug_options$fn__776 extends AFunction {
    public static final Var WRITE_REQUEST_VAR = RT.var("it.tornevia.vrtheater.debug-options", "write-request");

    public static Object invokeStatic() {
        Var v = WRITE_REQUEST_VAR;
        if (!v.hasRoot()) {
            v.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
            v.bindRoot(RT.keyword(null, "write-configuration"));
        }
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
