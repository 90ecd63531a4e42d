package app.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import app.core.StringIds;

import it.tornevia.lib.cjutils.fileutils.MovieTreeTest;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapter;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

// "Movies" from the app's start (CardboardTheaterApp): the storage's tree with counts and thumbnails, the unsupported
// badge, the picked movie handed to the listener, the last folder reopened.
@RunWith(RobolectricTestRunner.class)
public class MovieBrowserTest {
    // Until MainActivity joins: a host with the content frame that shows the browser the way MainActivity.showMovies does.
    public static class Host extends AppCompatActivity implements BrowserListener {
        final List<Object> chosen = new ArrayList<>();

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(ResourceIds.content_frame);
            setContentView(frame);
            PersistentFileBrowserFragment picker = new PersistentFileBrowserFragment();
            picker.setListener(this);
            Bundle arguments = new Bundle();
            arguments.putString("storage", "external");
            arguments.putString("file type", "movies");
            picker.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, picker, "movies").commit();
        }

        @Override public void onFileChosen(Fragment source, List items, int index) { chosen.add(items.get(index)); }
        @Override public void onTreeLoaded() { }
    }

    void insert(String path, String mime) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, path.hashCode());
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.TITLE, path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MovieTreeTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        TreeViewAdapterFactory.clearContentCache();
        insert("/sdcard/Movies/Action/a.mp4", "video/mp4");
        insert("/sdcard/Movies/b.mov", "video/quicktime");
        insert("/sdcard/Download/c.mp4", "video/mp4");
    }

    static void waitFor(View view, int id) throws InterruptedException {
        for (int i = 0; i < 3000 && (((ImageView) view.findViewById(id)).getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static ListView list(Host host) throws InterruptedException {
        Fragment browser = host.getSupportFragmentManager().findFragmentByTag("movies");
        for (int i = 0; i < 3000 && ((ListView) browser.getView().findViewById(ResourceIds.fileList)).getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return browser.getView().findViewById(ResourceIds.fileList);
    }

    static View row(ListView list, String name, boolean click) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Map) list.getAdapter().getItem(i)).get("name"))) {
                View row = list.getAdapter().getView(i, null, list);
                if (click) list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTreeWithCountsAndThumbnailsMarksUnsupportedFilesAndReopensAtTheLastFolder() throws Exception {
        DataSource b = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(new File("/sdcard/Movies/b.mov")));
        ShadowMediaMetadataRetriever.addMetadata(b, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.RGB_565);
        Random random = new Random(1);
        for (int y = 0; y < 36; y++) for (int x = 0; x < 64; x++) frame.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        ShadowMediaMetadataRetriever.addFrame(b, 1000000L, frame);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView list = list(host);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1 movie", text(row(list, "Download", false), android.R.id.text2));
        assertEquals("2 movies", text(row(list, "Movies", true), android.R.id.text2));

        View movie = row(list, "b", false);
        waitFor(movie, ResourceIds.thumbnail);
        assertTrue(((ImageView) movie.findViewById(ResourceIds.thumbnail)).getDrawable() != null);
        View unsupported = movie.findViewById(ResourceIds.unsupportedButton);
        assertEquals(View.VISIBLE, unsupported.getVisibility());
        unsupported.performClick();
        assertEquals(host.getString(StringIds.unsupportedFormatTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        row(list, "Action", true);
        assertEquals(View.GONE, row(list, "a", false).findViewById(ResourceIds.unsupportedButton).getVisibility());

        row(list, "a", true);
        assertEquals("/sdcard/Movies/Action/a.mp4", ((Map) host.chosen.get(0)).get("path"));

        Host again = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals("/sdcard/Movies/Action", ((TreeViewAdapter) list(again).getAdapter()).currentPath());
    }
}
