/*
 * Renders one row by forwarding to the GetViewDelegate: the adapter, the position narrowed to int,
 * the recycled view and the parent group go straight to its getView, and whatever view it returns
 * is the result.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import clojure.lang.AFunction;
import clojure.lang.RT;

public final class treeviewadapter$get_view extends AFunction {

    public static Object invokeStatic(Object get_view_delegate, Object self, Object i, Object view, Object view_group) {
        return ((GetViewDelegate) get_view_delegate).getView((BaseAdapter) self, RT.intCast(i), (View) view, (ViewGroup) view_group);
    }

    @Override
    public Object invoke(Object get_view_delegate, Object self, Object i, Object view, Object view_group) {
        return invokeStatic(get_view_delegate, self, i, view, view_group);
    }
}
