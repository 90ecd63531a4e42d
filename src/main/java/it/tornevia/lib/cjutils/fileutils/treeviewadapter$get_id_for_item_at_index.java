/*
 * Gives the id for the item at position i by asking the adapter itself for that item and
 * classifying it with get-id-for-item; i is narrowed to int first, e.g. a Long 3 becomes 3.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapter$get_id_for_item_at_index extends AFunction {
    public static final Var GET_ID_FOR_ITEM = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-id-for-item");

    public static Object invokeStatic(Object self, Object i) {
        return ((IFn)GET_ID_FOR_ITEM.getRawRoot()).invoke(((TreeViewAdapter) self).getItem(RT.intCast(i)));
    }

    @Override
    public Object invoke(Object self, Object i) {
        return invokeStatic(self, i);
    }
}
