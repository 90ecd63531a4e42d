/*
 * Builds a TreeViewAdapter for a path from the factory's shared state. It derefs the state atom
 * and asks directory-view for a view of the stored :zipper at that path. It wraps that view with
 * create-tree-view-adapter and gives the adapter the stored :get-view-delegate.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$_createTreeViewAdapter extends AFunction {
    public static final Var CREATE_TREE_VIEW_ADAPTER = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "create-tree-view-adapter");
    public static final Var DIRECTORY_VIEW = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "directory-view");

    public static final Keyword ZIPPER = RT.keyword(null, "zipper");
    public static final Keyword GET_VIEW_DELEGATE = RT.keyword(null, "get-view-delegate");

    public static Object invokeStatic(Object self, Object path) {
        // A single deref means the zipper and the delegate come from one snapshot, even if
        // update-zipper runs at the same time. Until a zipper is stored, :zipper is nil, as set by
        // -init.
        Object state = ((IDeref) ((TreeViewAdapterFactory) self).state).deref();
        TreeViewAdapter adapter = (TreeViewAdapter) ((IFn)CREATE_TREE_VIEW_ADAPTER.getRawRoot()).invoke(((IFn)DIRECTORY_VIEW.getRawRoot()).invoke(RT.get(state, ZIPPER), path));
        // The delegate is set after construction, so the adapter holds whatever delegate the
        // snapshot had when this call ran.
        adapter.setGetViewDelegate((GetViewDelegate) RT.get(state, GET_VIEW_DELEGATE));
        return adapter;
    }

    @Override
    public Object invoke(Object self, Object path) {
        return invokeStatic(self, path);
    }
}
