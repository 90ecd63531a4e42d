/*
 * Chooses the row renderer for a file type. "all" gets no delegate, "subtitles" gets a plain tree
 * delegate with subtitle layouts, and "movies" gets the movie delegate with the given thumbnail
 * loader.
 */
package app.filebrowser;

import app.core.PluralIds;
import app.core.ViewIds;

import app.panorama.ThumbnailLoader;

import util.Checks;

import it.tornevia.lib.cjutils.fileutils.GetViewDelegate;

class ViewDelegateFactory
{
    private final ThumbnailLoader loader;

    ViewDelegateFactory(ThumbnailLoader loader)
    {
        this.loader = loader;
    }

    public GetViewDelegate createDelegate(String fileType)
    {
        switch( fileType )
        {
            case "all":
                return null;
            case "subtitles":
                return new TreeItemViewDelegate(ViewIds.subtitleItem, ViewIds.countItem, ViewIds.folderItem, PluralIds.subtitleCount);
            default:
                // Any other type fails this check.
                Checks.checkEquals(fileType, "movies");
                return new MovieItemViewDelegate(loader);
        }
    }
}
