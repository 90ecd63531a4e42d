package it.tornevia.lib.cjutils.fileutils;

import android.widget.BaseAdapter;

import java.util.Map;

/**
 * Row ids come from TreeViewAdapterId. Implementations resolve names relative to whatever
 * currentPath returns.
 */
public abstract class TreeViewAdapter extends BaseAdapter {

    /**
     * Given the name of a file or directory contained in the current directory, returns its complete path.
     * @param pFName        the name of the file
     * @return              the file path
     */
    public abstract String completePathForName(String pFName);
    public abstract String currentPath();
    public abstract boolean parentDirectoryPresent();
    /**
     * Replaces the whole backing tree. The raw Map leaves key and value types unchecked.
     */
    public abstract void replaceData(Map pData);
    public abstract void setGetViewDelegate(GetViewDelegate pGetViewDelegate);

}
