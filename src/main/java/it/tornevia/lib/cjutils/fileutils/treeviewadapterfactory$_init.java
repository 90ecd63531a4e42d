/*
 * Builds the factory's initial state: a tuple of an empty vector and an atom holding a map with
 * the given view delegate and a nil :zipper.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class treeviewadapterfactory$_init extends AFunction {
    public static final Var ATOM = RT.var("clojure.core", "atom");

    public static final Keyword ZIPPER = RT.keyword(null, "zipper");
    public static final Keyword GET_VIEW_DELEGATE = RT.keyword(null, "get-view-delegate");

    public static Object invokeStatic(Object get_view_delegate) {
        // :zipper starts as nil and is filled in later by update-zipper through swap!, so any
        // reader before that sees nil there.
        return Tuple.create(PersistentVector.EMPTY, ((IFn)ATOM.getRawRoot()).invoke(RT.mapUniqueKeys(GET_VIEW_DELEGATE, get_view_delegate, ZIPPER, null)));
    }

    @Override
    public Object invoke(Object get_view_delegate) {
        return invokeStatic(get_view_delegate);
    }
}
