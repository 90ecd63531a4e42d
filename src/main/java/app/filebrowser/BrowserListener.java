/*
 * Callback contract for reporting a chosen file and a completed tree load.
 */
package app.filebrowser;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface BrowserListener
{
    void onFileChosen(Fragment source, List items, int index);
    void onTreeLoaded();
}
