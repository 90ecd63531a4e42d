/*
 * Replaces :zipper in the factory's state atom using swap! with assoc. The other keys, such as
 * :get-view-delegate, stay as they are, and the new state map is returned.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$update_zipper extends AFunction {
    public static final Var SWAP = RT.var("clojure.core", "swap!");
    public static final Var ASSOC = RT.var("clojure.core", "assoc");

    public static final Keyword ZIPPER = RT.keyword(null, "zipper");

    public static Object invokeStatic(Object self, Object new_zipper) {
        // swap! retries assoc if the atom changes meanwhile, so a concurrent update to another key
        // is not lost. A nil new_zipper sets :zipper to nil.
        return ((IFn)SWAP.getRawRoot()).invoke(((TreeViewAdapterFactory) self).state, ASSOC.getRawRoot(), ZIPPER, new_zipper);
    }

    @Override
    public Object invoke(Object self, Object new_zipper) {
        return invokeStatic(self, new_zipper);
    }
}
