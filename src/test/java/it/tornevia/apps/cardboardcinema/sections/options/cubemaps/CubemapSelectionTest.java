/*
 * Drives CubemapSelectionActivity through its list: the bundled entry, and rows added from a csv
 * whose download addresses point at a local HTTP server. Picking an entry, or confirming a
 * download, must end with the activity finishing with RESULT_OK and an encoded entry whose folder
 * holds each face and its thumbnail. A failed download must instead show the result dialog and
 * leave no folder behind. The server and the activity are set up afresh for each test, and waitFor
 * runs the main looper until the background work reports.
 */
package it.tornevia.apps.cardboardcinema.sections.options.cubemaps;

import static it.tornevia.apps.cardboardcinema.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.core.ResourceIds;
import app.core.StringIds;
import app.core.StringUtils;

import com.sun.net.httpserver.HttpServer;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import textures.CubemapFaces;

// Cubemap selection: the csv's environments listed, a bundled or downloaded zip unpacked into six faces and their
// thumbnails and returned; a failed download reported.
@RunWith(RobolectricTestRunner.class)
@Config(application = CardboardTheaterApp.class)
public class CubemapSelectionTest {
  private HttpServer server;
  private CubemapSelectionActivity activity;

  @Before
  public void startServerAndSelector() throws Exception {
    // The server hands out the bundled asset's bytes, so a successful download gets the same
    // archive the bundled entry unpacks.
    final byte[] zip = IOUtils.toByteArray(RuntimeEnvironment.getApplication().getAssets().open("cubemaps/plain_room.zip"));
    // Port 0 lets the system pick a free port; addTestRows reads the real one back through
    // getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      boolean found = exchange.getRequestURI().getPath().equals("/room.zip");
      // Only /room.zip is served; any other path gets a 404, and -1 as the length tells the server
      // there is no body.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? zip.length : -1);
      if(found) {
        exchange.getResponseBody().write(zip);
      }
      exchange.close();
    });
    server.start();
    // The activity is built only once the server is running, and its list then holds just the
    // bundled entry.
    activity = Robolectric.buildActivity(CubemapSelectionActivity.class).setup().get();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private ListView list() {
    return (ListView)activity.findViewById(ResourceIds.cubemap_list);
  }

  // test rows in the csv format, pointing at this test's server (and a local archive), added to the activity's list
  private void addTestRows() throws Exception {
    // After the header line, each row is colon-separated quoted fields. The rows land at positions
    // 1 to 3 behind the bundled entry at 0: a served archive, a path the server answers with 404,
    // and the file: URI of an archive that one test writes into the cache folder.
    String csv = "header\n\"served_room\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/room.zip\":\"3382\":\"plain_room.png\":\"Served room\":\"From the test server\"\n"
        + "\"missing_room\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/missing.zip\":\"10\":\"plain_room.png\":\"Missing room\":\"Not there\"\n"
        + "\"one_face_room\":\"" + new File(activity.getCacheDir(), "one_face.zip").toURI() + "\":\"10\":\"plain_room.png\":\"One face\":\"Five faces missing\"\n";
    // parseCsv is private and static, so it is reached through reflection and invoked with a null
    // receiver.
    Method parse = CubemapSelectionActivity.class.getDeclaredMethod("parseCsv", InputStream.class);
    parse.setAccessible(true);
    BaseAdapter adapter = (BaseAdapter)list().getAdapter();
    Field items = adapter.getClass().getDeclaredField("items");
    items.setAccessible(true);
    ((List)items.get(adapter)).addAll((List)parse.invoke(null, new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8))));
    // Without this the ListView keeps its old count of one, and clicks on rows 1 to 3 would fall
    // outside it.
    adapter.notifyDataSetChanged();
  }

  private void assertReturned(String fileName, String title) throws Exception {
    // The result is set from background work, so the main looper is run until the activity
    // finishes.
    waitFor(() -> activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    CubemapSelectionActivity.CubemapEntry entry = CubemapSelectionActivity.CubemapEntry.decode(shadowOf(activity).getResultIntent().getStringExtra("cubemap"));
    assertEquals(title, entry.title);
    assertTrue(entry.isDownloaded());
    // Twelve entries means one face file and one "thumb_" file for each of the six faces, with
    // nothing else in the folder.
    assertEquals(12, new File(entry.getLocalPath()).list().length);
    for(String face : CubemapFaces.faces.keySet()) {
      assertTrue(new File(entry.getLocalPath(), face).exists() && new File(entry.getLocalPath(), "thumb_" + face).exists());
    }
    assertTrue(entry.getLocalPath().endsWith(fileName));
  }

  @Test
  public void bundledEnvironmentIsUnpackedAndReturned() throws Exception {
    assertEquals(1, list().getAdapter().getCount());
    CubemapSelectionActivity.CubemapEntry bundled = (CubemapSelectionActivity.CubemapEntry)list().getAdapter().getItem(0);
    assertEquals("Plain room", bundled.title);
    assertTrue(bundled.isAsset());
    // An asset entry asks for no confirmation, so the click alone must lead to the returned
    // result.
    list().performItemClick(null, 0, 0);
    assertReturned("plain_room", "Plain room");
  }

  @Test
  public void downloadIsConfirmedWithItsSizeThenExtracted() throws Exception {
    addTestRows();
    list().performItemClick(null, 1, 1);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // The csv gave 3382 as this row's size, which the confirmation must show as "3.4 kB".
    assertEquals(activity.getString(StringIds.download_confirm, "3.4 kB"), shadowOf(confirm).getMessage().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertReturned("served_room", "Served room");
  }

  // the row's download is confirmed, fails and is reported, and nothing of it is left
  private void assertDownloadFailsAndLeavesNothing(int row) throws Exception {
    list().performItemClick(null, row, row);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The failure dialog comes from background work, so the looper runs until some dialog other
    // than the confirmation is the latest one.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
    assertEquals(activity.getString(StringIds.download_result), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertTrue(!activity.isFinishing());
    // The entry's local folder must not exist afterwards, so neither a partial download nor
    // unpacked faces remain.
    assertTrue(!new File(((CubemapSelectionActivity.CubemapEntry)list().getAdapter().getItem(row)).getLocalPath()).exists());
  }

  @Test
  public void failedDownloadIsReported() throws Exception {
    addTestRows();
    // Row 2 points at /missing.zip, which the server answers with a 404.
    assertDownloadFailsAndLeavesNothing(2);
  }

  // an archive without all six faces is reported as a failed download, and the faces it had are removed
  @Test
  public void archiveLackingFacesIsReportedAndRemoved() throws Exception {
    try(ZipInputStream in = new ZipInputStream(activity.getAssets().open("cubemaps/plain_room.zip"));
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(activity.getCacheDir(), "one_face.zip")))) {
      // Only the bundled archive's first entry is copied; IOUtils.copy stops at the end of that
      // entry, so the other faces are left out.
      out.putNextEntry(new ZipEntry(in.getNextEntry().getName()));
      IOUtils.copy(in, out);
    }
    addTestRows();
    // Row 3 reads the archive just written, through its file: URI.
    assertDownloadFailsAndLeavesNothing(3);
  }

  // splitOnce splits a "label:data" value at its first separator; a value without one is all label
  @Test
  public void storedChoiceSplitsAtItsFirstSeparator() {
    assertEquals("Plain room", StringUtils.splitOnce("Plain room:a;b:c", ":").first);
    assertEquals("a;b:c", StringUtils.splitOnce("Plain room:a;b:c", ":").second);
    assertEquals("Plain room", StringUtils.splitOnce("Plain room", ":").first);
    // With no separator the second part is an empty string, not null.
    assertEquals("", StringUtils.splitOnce("Plain room", ":").second);
  }
}
