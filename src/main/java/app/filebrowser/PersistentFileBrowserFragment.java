/*
 * File browser variant that remembers the last folder per storage and file type. It saves the
 * folder after each navigation and uses it as the start path on creation.
 */
package app.filebrowser;

import android.content.Context;
import android.os.Bundle;

import com.google.common.base.Optional;

public class PersistentFileBrowserFragment extends FileBrowserFragment
{
    @Override
    protected void navigateTo(String path)
    {
        super.navigateTo(path);

        Context context = getContext();
        // optionalPath now holds the adapter's resolved path; "/" is stored when none is set.
        LastPathStore.savePath(context, storageName, fileType, optionalPath == null ? "/" : optionalPath);
    }

    @Override
    protected FileBrowserFragment createInstance()
    {
        // Keeps replaceSelf rebuilding the persistent variant.
        return new PersistentFileBrowserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Load the last stored path
        Optional optionalEntry = LastPathStore.loadPath(getContext(), storageName, fileType);
        // A stored path overrides the one from arguments or saved state.
        if( optionalEntry.isPresent() )
            optionalPath = (String)optionalEntry.get();
    }
}
