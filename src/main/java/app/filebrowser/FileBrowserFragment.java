/*
 * Fragment that lists a storage tree filtered by file type, lets the user go into folders and back
 * up, and reports a picked file to its BrowserListener. onCreate reads storage, file type and
 * start path from saved state or arguments. onCreateView builds the row delegate and an adapter
 * factory, which reports back through isReady, isNotReady and the progress callbacks. navigateTo
 * swaps in a new adapter for a path and keeps optionalPath in step with it, and
 * onSaveInstanceState writes the same keys onCreate reads. rootView and treeFactory are set in
 * onCreateView, so navigation needs the view to exist first.
 */
package app.filebrowser;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.IdIds;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import navigation.BackPressHandler;

import app.panorama.CachedFrameSource;
import app.panorama.ThumbnailLoader;

import util.Checks;

import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.BaseFragment;
import it.tornevia.lib.cjutils.fileutils.GetViewDelegate;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapter;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactoryListener;
import it.tornevia.lib.configuration.InfoStorage;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FileBrowserFragment extends BaseFragment implements BackPressHandler, TreeViewAdapterFactoryListener
{
    /**
     * Storage and file type are checked in onCreate. They are package-visible so the persistent
     * subclass can key saved paths on them.
     */
    String storageName;
    String fileType;
    /**
     * Start or current directory. Null means no path was given; navigateTo overwrites it with the
     * adapter's resolved current path.
     */
    String optionalPath;
    private TreeViewAdapterFactory treeFactory;
    private BrowserListener listener;

    int layoutResId = ViewIds.fileBrowser;
    private ViewGroup rootView;
    private ThumbnailLoader thumbnailLoader;

    /**
     * Keeps only entries without a "count" key, which onItemClick treats as files rather than
     * folders, in adapter order. Example: rows [folderA(count), a.mp4, b.mp4] give [a.mp4, b.mp4].
     */
    private List collectFileItems(TreeViewAdapter treeAdapter)
    {
        List fileItems = new Vector();
        for( int count = 0; count < treeAdapter.getCount(); ++count )
        {
            Map<String, Object> item = (Map<String, Object>) treeAdapter.getItem(count);

            if( !item.containsKey("count") )
            {
                fileItems.add(item);
            }
        }
        return fileItems;
    }

    private Optional findListOptional()
    {
        return findViewOptional(ResourceIds.fileList);
    }

    /**
     * Returns absent when the fragment has no view yet or the id is not found, so callers can
     * probe without null checks.
     */
    private Optional findViewOptional(int viewId)
    {
        View rootView = getView();
        if( rootView != null )
        {
            View view = rootView.findViewById(viewId);
            return Optional.fromNullable(view);
        }
        return Optional.absent();
    }

    /**
     * List.indexOf compares maps by content, so the first equal entry wins. The clicked row is in
     * the list because it came from the same adapter and has no "count" key.
     */
    private int indexOfItem(List<Map<String, Object>> fileItems, Map<String, Object> targetItem)
    {
        return fileItems.indexOf(targetItem);
    }

    /**
     * With fragmentMode true the loading view is removed and the list kept; with false the list is
     * removed instead. The error view is removed in both cases.
     */
    private void removeUnusedViews(boolean fragmentMode)
    {
        View listView = rootView.findViewById(ResourceIds.fileList);
        View loadingView = rootView.findViewById(ResourceIds.loadingView);
        View errorView = rootView.findViewById(ResourceIds.errorView);

        // Once ready the loading view goes, otherwise the list goes
        View delView = fragmentMode ? loadingView : listView;
        ((ViewGroup)delView.getParent()).removeView(delView);
        ((ViewGroup)errorView.getParent()).removeView(errorView);
    }

    /**
     * Rebuilds the browser from scratch. It clears the factory's shared content cache, then
     * replaces this fragment in its container with a fresh instance carrying the same arguments,
     * listener and tag. It does nothing when the root view has no parent container.
     */
    private void replaceSelf()
    {
        TreeViewAdapterFactory.clearContentCache();

        View container = (View)rootView.getParent();
        if( container != null )
        {
            // createInstance lets a subclass keep its own type across the rebuild.
            FileBrowserFragment newFragment = createInstance();
            newFragment.setListener(listener);
            newFragment.setArguments(getArguments());

            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(container.getId(), newFragment, getTag());
            transaction.commit();
        }
    }

    private void showLoadingView()
    {
        View loadingBar = rootView.findViewById(ResourceIds.loadingBar);
        if( loadingBar != null )
            loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Requires onCreateView to have set treeFactory. It clears cached thumbnails, installs a new
     * adapter for the path, and stores the adapter's resolved path in optionalPath before telling
     * the listener. It is skipped when the list view is no longer in the layout.
     */
    void navigateTo(String path)
    {
        Checks.checkNotNull(treeFactory);
        ListView listView = (ListView)rootView.findViewById(ResourceIds.fileList);
        if( listView != null )
        {
            ThumbnailLoader thumbnailLoader = this.thumbnailLoader;
            if( thumbnailLoader != null )
                thumbnailLoader.clearCache();

            TreeViewAdapter treeAdapter = treeFactory.createTreeViewAdapter(path);
            listView.setAdapter(treeAdapter);
            optionalPath = treeAdapter.currentPath();

            BrowserListener listener = this.listener;
            if( listener != null )
                listener.onTreeLoaded();
        }
    }

    protected FileBrowserFragment createInstance()
    {
        return new FileBrowserFragment();
    }

    /**
     * Moves to the parent by resolving ".." against the current adapter. It does nothing when
     * canNavigateUp is false.
     */
    public void navigateUp()
    {
        if( canNavigateUp() )
        {
            ListView treeList = (ListView)findListOptional().get();
            TreeViewAdapter treeViewAdapter = (TreeViewAdapter)treeList.getAdapter();
            String pathUp = treeViewAdapter.completePathForName("..");
            navigateTo(pathUp);
        }
    }

    /**
     * False when there is no view, no adapter yet, or the adapter reports no parent directory.
     */
    public boolean canNavigateUp()
    {
        if( findListOptional().isPresent() )
        {
            TreeViewAdapter treeAdapter = (TreeViewAdapter)((ListView)findListOptional().get()).getAdapter();
            if( treeAdapter != null && treeAdapter.parentDirectoryPresent() )
                return true;
        }
        return false;
    }

    public void setListener(BrowserListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onBackPressed()
    {
        if( canNavigateUp() )
        {
            navigateUp();
            return false;
        }
        // In all other cases, proceed normally
        else
        {
            return true;
        }
    }

    @Override
    public void isNotReady()
    {
        removeUnusedViews(false);
        showLoadingView();
    }

    @Override
    public void isReady(String path)
    {
        navigateTo(path);
        removeUnusedViews(true);
        showLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        Checks.checkNotNull(arguments);
        if( savedInstanceState == null )
            savedInstanceState = arguments;

        storageName = savedInstanceState.getString("storage");
        Checks.checkState(storageName != null && (storageName.equals("external") || storageName.equals("internal")));

        fileType = savedInstanceState.getString("file type");
        Checks.checkState(fileType != null && (fileType.equals("all") || fileType.equals("movies") || fileType.equals("subtitles")));

        optionalPath = savedInstanceState.getString("optional path");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView =  (ViewGroup)inflater.inflate(layoutResId, container, false);
        final ListView listView = (ListView)rootView.findViewById(ResourceIds.fileList);
        Checks.checkNotNull(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TreeViewAdapter treeAdapter = (TreeViewAdapter)listView.getAdapter();
                Map<String,Object> item = (Map<String,Object>)treeAdapter.getItem(position);
                // Rows with a "count" key are folders, so their name is resolved against the
                // current path and opened.
                if( item.containsKey("count") )
                {
                    String currentDir = (String)item.get("name");
                    String nextDir = treeAdapter.completePathForName(currentDir);
                    navigateTo(nextDir);
                } else {

                    // A file is reported together with the list of sibling files and its position
                    // in that list.
                    List fileItems = collectFileItems(treeAdapter);

                    // Notify listener
                    if( listener != null )
                        listener.onFileChosen(FileBrowserFragment.this, fileItems, indexOfItem(fileItems, item));
                }
            }
        });

        // Get properties
        if( fileType.equals("movies") )
        {
            // Thumbnails are built only for movie browsing and only when show_thumbnails is on.
            // Otherwise thumbnailLoader stays null and movie rows get no image.
            InfoStorage storage = CardboardTheaterApp.getStorage();
            if( storage.getConfigItem("show_thumbnails").getBoolean() )
            {
                boolean improvedSearch = storage.getConfigItem("improved_thumbnails_search").getBoolean();
                int thumbnailTargetSize = getResources().getDimensionPixelSize(IdIds.thumbnailSize);

                CachedFrameSource frameSource = new CachedFrameSource(CardboardTheaterApp.getFrameCache());
                thumbnailLoader = new ThumbnailLoader(getActivity(), frameSource, thumbnailTargetSize, 64, improvedSearch, CardboardTheaterApp.getExtractionExecutor());
            }
        }

        View loadingBar = rootView.findViewById(ResourceIds.loadingBar);
        if( loadingBar != null )
        {
            // Tapping the loading bar rebuilds the fragment and clears the factory cache.
            loadingBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    replaceSelf();
                }
            });
        }

        GetViewDelegate viewDelegate = new ViewDelegateFactory(thumbnailLoader).createDelegate(fileType);
        treeFactory = new TreeViewAdapterFactory(viewDelegate);
        // Passes this fragment as the factory listener.
        treeFactory.prepareTree(this, optionalPath, storageName, fileType, listView.getContext());

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Release thumbnail loader
        if( thumbnailLoader != null )
        {
            thumbnailLoader.release();
            // Nulling the loader makes later navigateTo calls skip clearCache.
            thumbnailLoader = null;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Log.d("FileBrowserFragment", "DETACHING "+this+" -> "+fileType+"/"+storageName);
    }

    @Override
    public void onFactoryProgress(final int progress, final int max)
    {
        Activity parentActivity = getActivity();
        if( parentActivity != null )
        {
            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    ProgressBar progressBar = (ProgressBar)rootView.findViewById(ResourceIds.progressBar);
                    progressBar.setMax(max);
                    progressBar.setProgress(progress);
                }
            });
        }
    }

    @Override
    public void onFactoryStarting()
    {
        ProgressBar progressBar = (ProgressBar)rootView.findViewById(ResourceIds.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(0);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTitle(StringIds.fileBrowserTitle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("file type", fileType);
        outState.putString("storage", storageName);
        Optional optionalList = findListOptional();
        if( optionalList.isPresent() && ((ListView)optionalList.get()).getAdapter() != null )
        {
            outState.putString("optional path", ((TreeViewAdapter)((ListView)optionalList.get()).getAdapter()).currentPath());
        }
    }
}
