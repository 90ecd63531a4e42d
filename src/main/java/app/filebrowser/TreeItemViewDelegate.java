/*
 * Builds list rows for the tree adapter by item id: 1 is a folder with a file count, 2 is a plain
 * folder, and anything else is a file row, each with its own layout. The name goes into text1, and
 * count rows also get a pluralised count in text2.
 */
package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.tornevia.lib.cjutils.fileutils.GetViewDelegate;

import java.util.Map;

class TreeItemViewDelegate implements GetViewDelegate
{
    private final int defaultLayout;
    private final int countLayout;
    private final int folderLayout;
    private final int countFormatId;

    TreeItemViewDelegate(int defaultLayout, int countLayout, int folderLayout, int countFormatId)
    {
        this.defaultLayout = defaultLayout;
        this.countLayout = countLayout;
        this.folderLayout = folderLayout;
        this.countFormatId = countFormatId;
    }

    @Override
    public View getView(BaseAdapter baseAdapter, int position, View convertView, ViewGroup parent)
    {
        Map<String,Object> item = (Map<String,Object>)baseAdapter.getItem(position);
        long itemType = baseAdapter.getItemId(position);
        // The row's item id is kept as the view tag, so a recycled view is reused only for the
        // same row kind; otherwise a new row is inflated and tagged.
        if( convertView == null || (Long)convertView.getTag() != itemType )
        {
            LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layoutId;
            switch( (int)itemType )
            {
                case 1:
                    layoutId = countLayout;
                    break;
                case 2:
                    layoutId = folderLayout;
                    break;
                default:
                    layoutId = defaultLayout;
                    break;
            }
            convertView = inflater.inflate(layoutId, parent, false);
            convertView.setTag(itemType);
        }

        TextView textItem = (TextView)convertView.findViewById(android.R.id.text1);
        textItem.setText((String)item.get("name"));

        if( itemType == 1 )
        {
            TextView countItem = (TextView)convertView.findViewById(android.R.id.text2);
            // Example: a count of 3 shows "3 " followed by the quantity string that countFormatId
            // gives for 3.
            long count = (Long)item.get("count");
            countItem.setText(count+" "+convertView.getContext().getResources().getQuantityString(countFormatId, (int)count));
        }

        return convertView;
    }
}
