package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$state_successfully_created extends AFunction {
    public static final Var UPDATE_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "update-zipper");

    public static Object invokeStatic(Object self, Object listener, Object new_zipper, Object start_path) {
        ((IFn)UPDATE_ZIPPER.getRawRoot()).invoke(self, new_zipper);
        ((TreeViewAdapterFactoryListener) listener).isReady((String) start_path);
        return null;
    }

    @Override
    public Object invoke(Object self, Object listener, Object new_zipper, Object start_path) {
        return invokeStatic(self, listener, new_zipper, start_path);
    }
}
