/*
 * Runs TreeViewAdapterFactory against a ContentProvider registered under the MediaStore authority,
 * holding rows the tests insert. prepareTree queries it in background work and reports through the
 * listener either the path where browsing starts or that nothing was found. createTreeViewAdapter
 * then builds adapters for that path and for paths from completePathForName, including the parent
 * through "..". What the factory reads is cached across factories; setUp clears the cache before
 * each test, and a second factory for the same storage and type gets its answer at once.
 */
package it.tornevia.lib.cjutils.fileutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import it.tornevia.apps.cardboardcinema.Waits;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The movie browser's tree (FileBrowserFragment's calls) over a MediaStore holding videos and .srt files in nested folders.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieTreeTest {
    // Stands in for the media provider: keeps the inserted rows and answers "column LIKE ?" selections.
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Inserted rows are kept in order; setUp registers a fresh provider for each test, so rows
         * do not carry over.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public Uri insert(Uri uri, ContentValues values) { rows.add(values); return uri; }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the first "column LIKE ?" clause is used, with args[0]; any other part of the
            // selection is ignored.
            Matcher clause = Pattern.compile("(\\w+) LIKE \\?").matcher(selection);
            clause.find();
            // The LIKE pattern becomes a regex: each dot is escaped and each % becomes .*, so a
            // pattern such as "%.srt" turns into ".*\.srt", which matches a.srt but not a.mp4.
            String like = args[0].replace(".", "\\.").replace("%", ".*");
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                if (row.getAsString(clause.group(1)).matches(like)) {
                    Object[] values = new Object[projection.length];
                    // A projected column that a row lacks comes back as null.
                    for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                    cursor.addRow(values);
                }
            }
            return cursor;
        }
    }

    static class Listener implements TreeViewAdapterFactoryListener {
        String readyPath;
        boolean notReady, started;
        /**
         * Stays -1 until the factory reports progress, so a value of 0 shows that a report was
         * made.
         */
        int progress = -1;
        public void isNotReady() { notReady = true; }
        public void isReady(String path) { readyPath = path; }
        public void onFactoryStarting() { started = true; }
        public void onFactoryProgress(int p, int total) { progress = p; }
    }

    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY sends the resolver's MediaStore inserts and
        // queries to the fake provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Without clearing, a tree built in an earlier test would answer prepareTree from the
        // cache.
        TreeViewAdapterFactory.clearContentCache();
    }

    public static void insert(long id, String path, String mime) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, path);
        // The title is the file name without its folder and extension, e.g. "a" for
        // .../Action/a.mp4.
        row.put(MediaStore.MediaColumns.TITLE, path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    void insertLibrary() {
        insert(1, "/storage/emulated/0/Movies/Action/a.mp4", "video/mp4");
        insert(2, "/storage/emulated/0/Movies/Action/a.srt", "application/x-subrip");
        insert(3, "/storage/emulated/0/Movies/b.mov", "video/quicktime");
        insert(4, "/storage/emulated/0/Download/c.mp4", "video/mp4");
    }

    // prepareTree as FileBrowserFragment.onCreateView calls it, then the AsyncTask runs to its end
    Listener prepare(TreeViewAdapterFactory factory, String fileType) throws InterruptedException {
        Listener listener = new Listener();
        factory.prepareTree(listener, null, "external", fileType, context);
        // Either callback ends the wait, and the main looper is run meanwhile so the task's
        // results are delivered.
        Waits.waitFor(() -> listener.readyPath != null || listener.notReady);
        return listener;
    }

    static Map item(TreeViewAdapter adapter, int i) { return (Map) adapter.getItem(i); }

    @Test
    public void moviesTreeStartsAtFirstFolderWithChoicesAndNavigatesDownAndBack() throws Exception {
        insertLibrary();
        View row = new View(context);
        // The view maker returns the given view only for position 1, so the assertSame below
        // proves that getView goes through it.
        TreeViewAdapterFactory factory = new TreeViewAdapterFactory((adapter, position, view, parent) -> position == 1 ? view : null);
        Listener listener = prepare(factory, FileTypes.FILE_TYPE_MOVIES);
        assertTrue(listener.started);
        assertEquals(0, listener.progress);
        // Movies lie under both Download and Movies, so browsing starts at their common parent,
        // the storage root.
        assertEquals("/storage/emulated/0", listener.readyPath);

        TreeViewAdapter top = factory.createTreeViewAdapter(listener.readyPath);
        assertFalse(top.parentDirectoryPresent());
        // Each root folder carries the count of movies beneath it: Download holds c.mp4, Movies
        // holds a.mp4 in Action and b.mov, giving 1 and 2.
        assertEquals(2, top.getCount());
        assertEquals("Download", item(top, 0).get("name"));
        assertEquals(1L, item(top, 0).get("count"));
        assertEquals("Movies", item(top, 1).get("name"));
        assertEquals(2L, item(top, 1).get("count"));
        assertSame(row, top.getView(1, row, null));

        TreeViewAdapter movies = factory.createTreeViewAdapter(top.completePathForName("Movies"));
        assertEquals("/storage/emulated/0/Movies", movies.currentPath());
        assertTrue(movies.parentDirectoryPresent());
        // Below the start folder, position 0 is the parent-directory entry, so Movies shows three
        // items: "..", Action and b.
        assertEquals(3, movies.getCount());
        assertEquals(TreeViewAdapterId.PARENT_DIRECTORY_ID, movies.getItemId(0));
        assertEquals("Action", item(movies, 1).get("name"));
        assertEquals("b", item(movies, 2).get("name"));
        assertEquals("/storage/emulated/0/Movies/b.mov", item(movies, 2).get("path"));
        // b.mov is listed but marked "no", while a.mp4 in Action is marked "yes"; the flag is a
        // string.
        assertEquals("no", item(movies, 2).get("supported"));
        assertEquals(TreeViewAdapterId.FILE_ID, movies.getItemId(2));

        TreeViewAdapter action = factory.createTreeViewAdapter(movies.completePathForName("Action"));
        assertEquals("yes", item(action, 1).get("supported"));

        // ".." leads back one folder at a time, from Action to Movies and then to the root.
        TreeViewAdapter back = factory.createTreeViewAdapter(action.completePathForName(".."));
        assertEquals("/storage/emulated/0/Movies", back.currentPath());
        assertEquals("/storage/emulated/0", factory.createTreeViewAdapter(back.completePathForName("..")).currentPath());
    }

    @Test
    public void subtitlesTreeHoldsOnlySrtFilesAndIsCached() throws Exception {
        insertLibrary();
        Listener listener = prepare(new TreeViewAdapterFactory(null), FileTypes.FILE_TYPE_SUBTITLES);
        // a.srt is the only subtitle file, so browsing starts all the way down in its folder.
        assertEquals("/storage/emulated/0/Movies/Action", listener.readyPath);

        // a second browser of the same storage and type is answered at once from the cache
        TreeViewAdapterFactory factory = new TreeViewAdapterFactory(null);
        Listener cached = new Listener();
        // There is no waitFor here: the cached answer reaches the listener before prepareTree
        // returns.
        factory.prepareTree(cached, null, "external", FileTypes.FILE_TYPE_SUBTITLES, context);
        assertEquals("/storage/emulated/0/Movies/Action", cached.readyPath);
        TreeViewAdapter adapter = factory.createTreeViewAdapter(cached.readyPath);
        // The start folder has no ".." entry, so the single item is the .srt file itself.
        assertEquals(1, adapter.getCount());
        assertEquals("/storage/emulated/0/Movies/Action/a.srt", item(adapter, 0).get("path"));
        // Subtitle items carry no "supported" key, unlike movie items.
        assertFalse(item(adapter, 0).containsKey("supported"));
    }

    @Test
    public void storageWithoutMoviesIsNotReady() throws Exception {
        insert(1, "/storage/emulated/0/Download/notes.srt", "application/x-subrip");
        // A storage holding only an .srt file has no movies, so the factory calls isNotReady
        // instead of isReady.
        assertTrue(prepare(new TreeViewAdapterFactory(null), FileTypes.FILE_TYPE_MOVIES).notReady);
    }
}
