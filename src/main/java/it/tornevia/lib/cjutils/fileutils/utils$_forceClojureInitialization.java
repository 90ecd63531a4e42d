package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class utils$_forceClojureInitialization extends AFunction {

    public static Object invokeStatic() {
        // loading this namespace already loaded movie-format and track-info
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
