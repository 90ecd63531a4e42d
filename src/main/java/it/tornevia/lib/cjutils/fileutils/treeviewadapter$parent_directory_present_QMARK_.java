/*
 * Tells whether the adapter's list starts with a parent-directory entry: the count must be
 * positive and item 0 must pass item-is-parent-directory?. An empty list gives false without
 * reading any item.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapter$parent_directory_present_QMARK_ extends AFunction {
    public static final Var ITEM_IS_PARENT_DIRECTORY_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "item-is-parent-directory?");

    public static Object invokeStatic(Object self) {
        TreeViewAdapter adapter = (TreeViewAdapter) self;
        return Boolean.valueOf((adapter.getCount() > 0) && (((IFn)ITEM_IS_PARENT_DIRECTORY_QMARK.getRawRoot()).invoke(adapter.getItem(0)) == Boolean.TRUE));
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
