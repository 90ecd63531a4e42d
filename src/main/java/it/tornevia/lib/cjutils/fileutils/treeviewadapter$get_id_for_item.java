/*
 * Classifies one tree entry into an id: parent-directory entries get PARENT_DIRECTORY_ID, other
 * directories get DIRECTORY_ID, and everything else gets FILE_ID.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapter$get_id_for_item extends AFunction {
    public static final Var ITEM_IS_PARENT_DIRECTORY_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "item-is-parent-directory?");
    public static final Var ITEM_IS_DIRECTORY_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "item-is-directory?");

    public static Object invokeStatic(Object item) {
        // The parent check runs first, so a parent entry that also looks like a directory still
        // gets the parent id; both checks compare by identity with Boolean.TRUE, so only a true
        // result counts.
        if (((IFn)ITEM_IS_PARENT_DIRECTORY_QMARK.getRawRoot()).invoke(item) == Boolean.TRUE) {
            return Long.valueOf(TreeViewAdapterId.PARENT_DIRECTORY_ID);
        }
        if (((IFn)ITEM_IS_DIRECTORY_QMARK.getRawRoot()).invoke(item) == Boolean.TRUE) {
            return Long.valueOf(TreeViewAdapterId.DIRECTORY_ID);
        }
        return Long.valueOf(TreeViewAdapterId.FILE_ID);
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
