package it.tornevia.lib.cjutils.fileutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lets callers supply item views without subclassing the adapter. The adapter itself is passed in
 * so the delegate can look up the item at the position.
 */
public interface GetViewDelegate {

    /**
     * Returns the {@code View} that will represent the item at the given position
     *
     * @param pAdapter		the {@link android.widget.BaseAdapter} that delegates the creation of the {@code View}
     * @param pPosition		the position of the item
     * @param pConvertView	the {@code View} of the item being edited
     * @param pParent		the parent's view
     * @return              the {@code View} needed to show the item at the {@code pPosition} specified
     */
    View getView(BaseAdapter pAdapter, int pPosition, View pConvertView, ViewGroup pParent);
	
}
