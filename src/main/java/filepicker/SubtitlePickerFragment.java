/*
 * Lets the user pick a subtitle file in the file browser. onFileChosen turns the chosen path into
 * a file URI and starts an asynchronous SubtitleLoader, whose result comes back in
 * onSubtitlesLoaded. A readable result, or the clear menu item, goes to the "pick format" fragment
 * through returnSubtitles, which then pops this screen and sets that screen's title.
 */
package filepicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.StringIds;
import app.filebrowser.BrowserListener;
import app.filebrowser.FileBrowserFragment;
import app.format.MovieFormatFragment;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import subtitleview.SubtitleListener;
import subtitleview.SubtitleLoadResult;
import subtitleview.SubtitleLoader;

/**
 * Browses the .srt files: the picked one is parsed and handed to the format screen, or the subtitles are cleared.
 */
public class SubtitlePickerFragment extends FileBrowserFragment implements BrowserListener, SubtitleListener
{
    private static final int CLEAR_ITEM = Menu.FIRST;

    /**
     * When clearing, passes null subtitles with the marker "cleared"; if the format fragment isn't
     * found, only the pop and the title change happen.
     */
    private void returnSubtitles(String uri, Serializable subtitles)
    {
        FragmentManager manager = getParentFragmentManager();
        MovieFormatFragment formatFragment = (MovieFormatFragment)manager.findFragmentByTag("pick format");
        if( formatFragment != null )
            formatFragment.setSubtitles(uri, subtitles);
        manager.popBackStack();
        setTitle(StringIds.MOVIE_FORMAT_TITLE);
    }

    @Override
    protected FileBrowserFragment createInstance()
    {
        return new SubtitlePickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setListener(this);
        // setHasOptionsMenu is needed for onCreateOptionsMenu to be called; setListener routes
        // file choices back to onFileChosen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.add(Menu.NONE, CLEAR_ITEM, Menu.NONE, StringIds.clearSubtitles);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if( item.getItemId() == CLEAR_ITEM )
        {
            returnSubtitles("cleared", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFileChosen(Fragment source, List items, int index)
    {
        // Each item is a map whose "path" entry holds the file path.
        String path = (String)((Map)items.get(index)).get("path");
        new SubtitleLoader(this).loadAsync(Uri.fromFile(new File(path)).toString());
    }

    @Override
    public void onTreeLoaded()
    {
    }

    @Override
    public void onSubtitlesLoaded(SubtitleLoadResult result)
    {
        // The load finishes later, possibly after the fragment has left its activity and has no
        // view to show anything in.
        if( !isAdded() )
            return;
        // An empty result keeps the browser open with a message, so another file can be picked.
        if( result.isEmpty() )
            Snackbar.make(getView(), StringIds.unreadableSubtitles, Snackbar.LENGTH_LONG).show();
        else
            returnSubtitles(result.getPath(), result.getSubtitles());
    }

    @Override
    public boolean onBackPressed()
    {
        // Up through the folders, then back to the format screen
        if( super.onBackPressed() )
        {
            getParentFragmentManager().popBackStack();
            setTitle(StringIds.MOVIE_FORMAT_TITLE);
        }
        // Returns false in every case, also after popping.
        return false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Set again on each resume, because leaving this screen sets the format screen's title.
        setTitle(StringIds.subtitlePickerTitle);
    }
}
