/*
 * Dispatches each proxied adapter method on the method name captured at construction, reading the
 * captured atom's current value at each call. One-argument calls answer the count, the current
 * path or whether a parent directory is present. Two-argument calls look up items, ids and paths
 * or replace the atom's value, and the four-argument call renders a row through the get-view
 * delegate. Because several instances share one atom, a replaceData made through one of them is
 * seen by the others.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// The proxy methods of create-tree-view-adapter, each instance closing over the atom it reads and the method it stands for.
public final class treeviewadapter$create_tree_view_adapter$fn__256 extends AFunction {
    public static final Var GET_COUNT = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-count");
    public static final Var GET_ITEM = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-item");
    public static final Var GET_ID_FOR_ITEM_AT_INDEX = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-id-for-item-at-index");
    public static final Var GET_VIEW = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-view");
    public static final Var CURRENT_PATH = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "current-path");
    public static final Var COMPLETE_PATH_FOR_NAME = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "complete-path-for-name");
    public static final Var PARENT_DIRECTORY_PRESENT_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "parent-directory-present?");
    public static final Var RESET = RT.var("clojure.core", "reset!");

    /**
     * state is the atom this instance reads and writes; method is the name used to pick a branch.
     */
    final Object state;
    final Object method;

    public treeviewadapter$create_tree_view_adapter$fn__256(Object state, Object method) {
        this.state = state;
        this.method = method;
    }

    @Override
    public Object invoke(Object self) {
        // Any name other than getCount and currentPath falls to the default, which asks the
        // adapter itself through parent-directory-present? and ignores the dereferenced value.
        Object tv = ((IDeref) this.state).deref();
        switch ((String) this.method) {
            case "getCount":
                return ((IFn)GET_COUNT.getRawRoot()).invoke(tv);
            case "currentPath":
                return ((IFn)CURRENT_PATH.getRawRoot()).invoke(tv);
            default:
                return ((IFn)PARENT_DIRECTORY_PRESENT_QMARK.getRawRoot()).invoke(self);
        }
    }

    @Override
    public Object invoke(Object self, Object arg) {
        // The deref happens before the switch, so getItem and completePathForName see the value as
        // it was on entry.
        Object value = ((IDeref) this.state).deref();
        switch ((String) this.method) {
            case "getItem":
                return ((IFn)GET_ITEM.getRawRoot()).invoke(value, arg);
            case "getItemId":
                // getItemId goes through the adapter rather than the map, so it uses whatever
                // getItem returns on self.
                return ((IFn)GET_ID_FOR_ITEM_AT_INDEX.getRawRoot()).invoke(self, arg);
            case "completePathForName":
                return ((IFn)COMPLETE_PATH_FOR_NAME.getRawRoot()).invoke(value, arg);
            // replaceData swaps in the new tree view and then calls notifyDataSetChanged so views
            // bound to the adapter refresh; it returns nil.
            case "replaceData":
                ((IFn)RESET.getRawRoot()).invoke(this.state, arg);
                ((TreeViewAdapter) self).notifyDataSetChanged();
                return null;
            default:
                // Any other name, such as setGetViewDelegate, only resets the atom and returns the
                // new value.
                return ((IFn)RESET.getRawRoot()).invoke(this.state, arg);
        }
    }

    @Override
    public Object invoke(Object self, Object i, Object view, Object viewGroup) {
        // Here the atom holds the get-view delegate, not the tree view, so a delegate must be set
        // before rows can be rendered.
        return ((IFn)GET_VIEW.getRawRoot()).invoke(((IDeref) this.state).deref(), self, i, view, viewGroup);
    }
}
