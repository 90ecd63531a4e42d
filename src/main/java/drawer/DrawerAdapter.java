/*
 * Feeds the navigation drawer's list from a fixed array of string ids. Item rows show their label,
 * and setSelected marks one of them by position with a highlight color. Separator rows are
 * disabled and use their own layout.
 */
package drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.core.DimenIds;
import app.core.StringIds;
import app.core.ViewIds;

/**
 * The drawer's rows, in the order of MainActivity's fragment ids: home, movies, options, info, credits, version,
 * exit, with separators between the groups. A row's id is its label's string id, -1 for a separator.
 */
public class DrawerAdapter extends BaseAdapter {
    private static final int SEPARATOR = -1;

    private final Context context;
    private final int[] labels = {StringIds.home, StringIds.movies, SEPARATOR, StringIds.options, SEPARATOR,
            StringIds.info, StringIds.credits, StringIds.version, StringIds.exit};
    /**
     * A row position that counts separators, e.g. 3 for options; -1 highlights no row.
     */
    private int selected = -1;

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds the visible rows so the old highlight clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return labels[position];
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the list from recycling a separator view into an item row, where the
        // cast to TextView would fail.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return labels[position] == SEPARATOR ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return labels[position] != SEPARATOR;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean separator = labels[position] == SEPARATOR;
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(separator ? ViewIds.drawer_separator : ViewIds.drawer_item, parent, false);
        if (!separator) {
            ((TextView) view).setText(labels[position]);
            // Color 0 is transparent, which also clears the highlight on a recycled view that once
            // showed the selected row.
            view.setBackgroundColor(position == selected ? context.getResources().getColor(DimenIds.drawer_selected) : 0);
        }
        return view;
    }
}
