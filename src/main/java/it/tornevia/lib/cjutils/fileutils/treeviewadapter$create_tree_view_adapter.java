/*
 * Creates the tree view adapter: the tree view goes into one atom and the get-view delegate,
 * initially nil, into another. A proxy instance then gets a table mapping each method name to an
 * fn__256 over the right atom. getView and setGetViewDelegate share the delegate atom; all other
 * methods share the tree-view atom, so replaceData changes what getCount, getItem and the path
 * methods see.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import it.tornevia.lib.cjutils.fileutils.treeviewadapter.proxy$it.tornevia.lib.cjutils.fileutils.TreeViewAdapter$ff19274a;

public final class treeviewadapter$create_tree_view_adapter extends AFunction {
    public static final Var ATOM = RT.var("clojure.core", "atom");

    public static Object invokeStatic(Object tree_view) {
        Object tv = ((IFn)ATOM.getRawRoot()).invoke(tree_view);
        // Starts as nil, so setGetViewDelegate must be called before any row is rendered.
        Object delegate = ((IFn)ATOM.getRawRoot()).invoke(null);
        TreeViewAdapter$ff19274a adapter = new TreeViewAdapter$ff19274a();
        // Each key string must equal the name fn__256 switches on, or the call falls into that
        // class's default branch.
        adapter.__initClojureFnMappings(RT.map(
                "getCount", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "getCount"),
                "getItem", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "getItem"),
                "getItemId", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "getItemId"),
                "getView", new treeviewadapter$create_tree_view_adapter$fn__256(delegate, "getView"),
                "currentPath", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "currentPath"),
                "completePathForName", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "completePathForName"),
                "parentDirectoryPresent", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "parentDirectoryPresent"),
                "replaceData", new treeviewadapter$create_tree_view_adapter$fn__256(tv, "replaceData"),
                "setGetViewDelegate", new treeviewadapter$create_tree_view_adapter$fn__256(delegate, "setGetViewDelegate")));
        // The atoms themselves are not returned, so state changes go through the adapter's
        // methods.
        return adapter;
    }

    @Override
    public Object invoke(Object tree_view) {
        return invokeStatic(tree_view);
    }
}
