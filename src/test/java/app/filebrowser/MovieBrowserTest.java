/*
 * Drives the movie browser opened from MainActivity's drawer under Robolectric. setUp installs a
 * fake MediaStore provider, clears the adapter factory's content cache and inserts three movies in
 * two top-level folders. The test then walks the tree with the click, index and text helpers from
 * MoviesFlowTest, checks folder counts, the asynchronously loaded thumbnail and the unsupported
 * badge, reads the MediaList handed to the format check fragment, and builds a second activity to
 * see the browser reopen in the last folder shown.
 */
package app.filebrowser;

import static it.tornevia.apps.cardboardcinema.MoviesFlowTest.click;
import static it.tornevia.apps.cardboardcinema.MoviesFlowTest.index;
import static it.tornevia.apps.cardboardcinema.MoviesFlowTest.openMovies;
import static it.tornevia.apps.cardboardcinema.MoviesFlowTest.text;
import static it.tornevia.apps.cardboardcinema.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.core.ResourceIds;
import app.core.StringIds;

import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.lib.cjutils.fileutils.MovieTreeTest;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapter;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory;

import java.io.File;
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

import stereo.MediaList;

// "Movies" from MainActivity's drawer: the storage's tree with counts and thumbnails, the unsupported badge, the
// picked movie handed to the format check, the last folder reopened.
@RunWith(RobolectricTestRunner.class)
public class MovieBrowserTest {
    @Before
    public void setUp() {
        // Rows inserted below are served by this fake provider under the MediaStore authority.
        Robolectric.setupContentProvider(MovieTreeTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        // Clears cached listings so the tree is built from the rows inserted below.
        TreeViewAdapterFactory.clearContentCache();
        for (String[] movie : new String[][] {{"/sdcard/Movies/Action/a.mp4", "video/mp4"},
                {"/sdcard/Movies/b.mov", "video/quicktime"}, {"/sdcard/Download/c.mp4", "video/mp4"}}) {
            // Each path's hashCode serves as the row id, giving the three rows distinct ids.
            MovieTreeTest.insert(movie[0].hashCode(), movie[0], movie[1]);
        }
    }

    /**
     * Builds a fresh view for the named entry with no recycled view; clicks on entries go through
     * click, not through this view.
     */
    static View row(ListView list, String name) {
        return list.getAdapter().getView(index(list, name), null, list);
    }

    @Test
    public void listsTheTreeWithCountsAndThumbnailsMarksUnsupportedFilesAndReopensAtTheLastFolder() throws Exception {
        // Metadata and frames are registered under b.mov's file Uri, the source the retriever must
        // be given for the thumbnail to load.
        DataSource b = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(new File("/sdcard/Movies/b.mov")));
        ShadowMediaMetadataRetriever.addMetadata(b, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.RGB_565);
        // A fixed seed makes the random frame the same on every run; the 0xFF000000 mask keeps
        // every pixel opaque.
        Random random = new Random(1);
        for (int y = 0; y < 36; y++) for (int x = 0; x < 64; x++) frame.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        // The frame is registered at 1,000,000 µs, that is one second into the movie.
        ShadowMediaMetadataRetriever.addFrame(b, 1000000L, frame);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMovies(activity);
        // The three paths give two top-level folders, Movies and Download.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1 movie", text(row(list, "Download"), android.R.id.text2));
        // Movies counts b.mov directly and a.mp4 inside Action, hence "2 movies"; click returns
        // the clicked row for reading its text.
        assertEquals("2 movies", text(click(list, "Movies"), android.R.id.text2));

        View movie = row(list, "b");
        // Thumbnails load in the background, so the test polls until the image view has a
        // drawable.
        waitFor(() -> ((ImageView) movie.findViewById(ResourceIds.thumbnail)).getDrawable() != null);
        assertTrue(((ImageView) movie.findViewById(ResourceIds.thumbnail)).getDrawable() != null);
        View unsupported = movie.findViewById(ResourceIds.unsupportedButton);
        // b.mov, a QuickTime file, shows the unsupported badge, while a.mp4 in Action has it
        // hidden.
        assertEquals(View.VISIBLE, unsupported.getVisibility());
        unsupported.performClick();
        // Clicking the badge opens an alert dialog titled with the unsupported format string.
        assertEquals(activity.getString(StringIds.unsupportedFormatTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(list, "Action");
        assertEquals(View.GONE, row(list, "a").findViewById(ResourceIds.unsupportedButton).getVisibility());

        click(list, "a");
        // Idling the main looper lets the fragment transaction started by the click run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MediaList chosen = (MediaList) activity.getSupportFragmentManager().findFragmentByTag("check format").getArguments()
                .getSerializable("MovieCheckerFragment.MediaList");
        // The chosen MediaList's current entry is the file Uri string of a.mp4.
        assertEquals(Uri.fromFile(new File("/sdcard/Movies/Action/a.mp4")).toString(), chosen.current());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity opens the browser at /sdcard/Movies/Action, the folder last shown.
        assertEquals("/sdcard/Movies/Action", ((TreeViewAdapter) openMovies(again).getAdapter()).currentPath());
    }
}
