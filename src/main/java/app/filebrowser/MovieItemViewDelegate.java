/*
 * Renders movie rows on top of the shared tree row rendering. After the base delegate inflates and
 * labels a row, movie rows with item id 0 get an unsupported-format button and an asynchronously
 * loaded thumbnail. Other row kinds are returned as the base delegate made them.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.core.PluralIds;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.panorama.ThumbnailLoader;

import java.util.Map;

public class MovieItemViewDelegate extends TreeItemViewDelegate
{
    /**
     * May be null; then thumbnails are cleared instead of loaded.
     */
    private final ThumbnailLoader thumbnailLoader;

    public MovieItemViewDelegate(ThumbnailLoader thumbnailLoader)
    {
        // Movie rows use movieItem, folder-count rows use countItem and folder rows use
        // folderItem, with counts worded through the movie plural.
        super(ViewIds.movieItem, ViewIds.countItem, ViewIds.folderItem, PluralIds.movieCount);
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public View getView(BaseAdapter baseAdapter, int position, View convertView, ViewGroup parent)
    {
        convertView = super.getView(baseAdapter, position, convertView, parent);

        long itemType = baseAdapter.getItemId(position);
        // Id 0 falls to the default layout in the base class, which here is the movie row.
        if( itemType == 0 )
        {
            ImageButton noSupportButton = (ImageButton)convertView.findViewById(ResourceIds.unsupportedButton);
            Map<String,Object> item = (Map<String,Object>)baseAdapter.getItem(position);
            String supported = (String)item.get("supported");
            // Only the exact string "yes" hides the button. A missing or other value shows it, and
            // tapping it opens a cancelable explanation dialog.
            if( supported != null && supported.equals("yes") )
            {
                noSupportButton.setVisibility(View.GONE);
            } else {
                noSupportButton.setVisibility(View.VISIBLE);
                noSupportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        builder.setTitle(StringIds.unsupportedFormatTitle);
                        builder.setMessage(StringIds.unsupportedFormatMessage);
                        builder.setCancelable(true);
                        builder.show();
                    }
                });
            }

            ImageView thumbnail = (ImageView)convertView.findViewById(ResourceIds.thumbnail);
            if( thumbnailLoader != null )
            {
                final String path = (String)item.get("path");
                // Tagging the view with its path lets the callback ignore a result that arrives
                // after the recycled view was rebound to another movie. Clearing the image keeps
                // the old thumbnail from showing meanwhile.
                thumbnail.setTag(path);
                thumbnail.setImageDrawable(null);
                thumbnailLoader.load(path, new ThumbnailLoader.LoadListener() {
                    @Override
                    public void onLoaded(String identifier, Bitmap bitmap)
                    {
                        if( path.equals(thumbnail.getTag()) )
                        {
                            thumbnail.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(String identifier)
                    {
                    }
                });
            } else {
                thumbnail.setImageDrawable(null);
            }
        }

        return convertView;
    }
}
