/*
 * Drives the options screen through Robolectric: a MainActivity is built, drawer row 3 opens the
 * options, and the tests read rows from the ViewPager's pages and from the dialogs those rows
 * open. Each test changes options through the views, then checks both the value in the shared
 * InfoStorage and the raw text that a fresh SettingsStore reads back. showPage has to run before
 * any row lookup, because it moves the pager and idles the main looper; row and clickPreset both
 * go through it.
 */
package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterActivity;
import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.apps.cardboardcinema.sections.options.cubemaps.CubemapSelectionActivity;
import it.tornevia.lib.configuration.InfoStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import settings.SettingsStore;

// Options screen: the sections as pages, every change saved at once, presets applied and saved.
@RunWith(RobolectricTestRunner.class)
@Config(application = CardboardTheaterApp.class)
public class OptionsScreenTest {
  private MainActivity activity;
  /**
   * The application's shared storage, the same instance the screen edits, so its values show each
   * change as soon as it is made.
   */
  private InfoStorage storage;
  /**
   * Page 0 holds the presets and page n holds section n - 1 of storage.getSections().
   */
  private ViewPager pager;

  @Before
  public void openOptions() {
    ((CardboardTheaterApp)RuntimeEnvironment.getApplication()).loadStorage();
    storage = CardboardTheaterApp.getStorage();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ListView drawer = (ListView)activity.findViewById(ResourceIds.drawer_list);
    // Position 3 of the drawer is the Options row; idling afterwards runs the posted fragment
    // transaction so sectionsPager exists.
    drawer.performItemClick(null, 3, drawer.getAdapter().getItemId(3));
    shadowOf(Looper.getMainLooper()).idle();
    pager = (ViewPager)activity.findViewById(ResourceIds.sectionsPager);
  }

  /**
   * Returns the list shown on a page. Section pages are found by their tag, the section name. The
   * presets page has no such tag, so it is found by scanning the pager's children for the ListView
   * backed by a PresetsAdapter.
   */
  private ListView showPage(int page) {
    // Passing false switches the page without a smooth-scroll animation, and idling then runs the
    // work the switch posted, so the page is attached before it is looked up.
    pager.setCurrentItem(page, false);
    shadowOf(Looper.getMainLooper()).idle();
    if(page > 0) {
      return (ListView)pager.findViewWithTag(storage.getSections().get(page - 1));
    }
    for(int i = 0; i < pager.getChildCount(); i++) {
      View child = pager.getChildAt(i);
      if(child instanceof ListView && ((ListView)child).getAdapter() instanceof PresetsAdapter) {
        return (ListView)child;
      }
    }
    throw new AssertionError("no presets page");
  }

  // the row of an option, as the section list asks its adapter for it
  private View row(String key) {
    String section = null;
    // If a key appears in more than one section, the last one in getSections order wins.
    for(Object s : storage.getSections()) {
      if(storage.getItemsInSection((String)s).contains(key)) {
        section = (String)s;
      }
    }
    ListView list = showPage(storage.getSections().indexOf(section) + 1);
    // getView with a null convertView builds a fresh row from the adapter rather than returning
    // the row on screen, so its listeners are the ones the adapter binds.
    return list.getAdapter().getView(storage.getItemsInSection(section).indexOf(key), null, list);
  }

  private String saved() {
    // A new SettingsStore reads what was written to disk, so a match here shows the change was
    // saved and not only held in memory.
    return new SettingsStore(activity).loadRawOptions();
  }

  @Test
  public void pagesShowPresetsThenTheSections() {
    // One presets page plus one page per section.
    assertEquals(1 + storage.getSections().size(), pager.getAdapter().getCount());
    assertEquals("Presets", pager.getAdapter().getPageTitle(0));
    assertEquals("Interface", pager.getAdapter().getPageTitle(1));
    for(int page = 1; page < pager.getAdapter().getCount(); page++) {
      ListView list = showPage(page);
      assertEquals(storage.getItemsInSection((String)storage.getSections().get(page - 1)).size(), list.getAdapter().getCount());
      for(int i = 0; i < list.getAdapter().getCount(); i++) {
        // Every row of every section is built once, so a row that fails to inflate or bind makes
        // this test fail.
        list.getAdapter().getView(i, null, list);
      }
    }
    // Child 1 of a value row is its text; the buffer row shows its current value with the unit.
    assertEquals("350 ms", ((TextView)((ViewGroup)row("audio_buffer")).getChildAt(1)).getText().toString());
    assertEquals(5, showPage(0).getAdapter().getCount());
  }

  @Test
  public void toggledBooleanAndPickedChoiceAreSaved() {
    // Child 0 of a boolean row is its CheckBox, whose text is the option's label.
    CheckBox loop = (CheckBox)((ViewGroup)row("loop_movie")).getChildAt(0);
    assertEquals("Loop the movie", loop.getText().toString());
    loop.performClick();
    assertTrue(storage.getConfigItem("loop_movie").getBoolean());
    assertTrue(saved().contains("loop_movie"));

    View audio = row("audio_mode");
    assertEquals("Spatial audio (native HRTF)", ((TextView)((ViewGroup)audio).getChildAt(1)).getText().toString());
    audio.performClick();
    AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
    // Item 0 of the choice dialog is the stereo mode; picking it both sets and saves the option.
    dialog.getListView().performItemClick(null, 0, 0);
    assertEquals("audio_mode_stereo", storage.getConfigItem("audio_mode").getString());
    assertTrue(saved().contains("audio_mode_stereo"));

    // Child 2 of the buffer row is its SeekBar.
    SeekBar buffer = (SeekBar)((ViewGroup)row("audio_buffer")).getChildAt(2);
    buffer.setProgress(500);
    // setProgress does not simulate a touch, so the test calls onStopTrackingTouch itself, as
    // lifting the finger would; the value is checked only after that call.
    shadowOf(buffer).getOnSeekBarChangeListener().onStopTrackingTouch(buffer);
    assertEquals(500, storage.getConfigItem("audio_buffer").getInteger());
  }

  private AlertDialog clickPreset(int index) {
    ListView presets = showPage(0);
    ((Button)presets.getAdapter().getView(index, null, presets)).performClick();
    return (AlertDialog)ShadowDialog.getLatestDialog();
  }

  @Test
  public void presetsAskFirstThenChangeTheirOptionsAndSave() {
    // Preset 1 carries its own confirmation text, the aggressive power-save message from the
    // library's resources.
    AlertDialog warning = clickPreset(1);
    assertEquals(activity.getString(it.tornevia.lib.cjutils.R.string.aggressive_power_save_confirm_message),
        ((TextView)warning.findViewById(android.R.id.message)).getText().toString());
    warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The preset's changes are applied only after the positive button is pressed and the posted
    // work is run.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("void_theater", storage.getConfigItem("theater_type").getString());
    assertEquals("low_quality_filtering", storage.getConfigItem("texture_filtering_quality").getString());
    assertTrue(saved().contains("low_quality_filtering"));

    // Preset 4 restores the defaults: the theater type goes back and the saved text no longer
    // holds the low filtering value.
    AlertDialog reset = clickPreset(4);
    reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("cardboard_theater", storage.getConfigItem("theater_type").getString());
    assertFalse(saved().contains("low_quality_filtering"));
    // no message of its own: the default warning
    AlertDialog sensors = clickPreset(2);
    assertEquals(activity.getString(app.core.StringIds.presetDefaultWarning),
        ((TextView)sensors.findViewById(android.R.id.message)).getText().toString());
  }

  /**
   * Base64-encodes one field of the ';'-separated record that the cubemap selector returns; flag 0
   * is Base64.DEFAULT.
   */
  private static String field(String value) {
    return Base64.encodeToString(value.getBytes(), 0);
  }

  @Test
  public void cubemapTheaterOpensTheSelectorWhoseChoiceIsKept() {
    View theater = row("theater_type");
    theater.performClick();
    ((AlertDialog)ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(CubemapSelectionActivity.class.getName(), selector.intent.getComponent().getClassName());
    // Until the selector answers, the theater type keeps its previous value.
    assertEquals("cardboard_theater", storage.getConfigItem("theater_type").getString());

    // the selector returns an unpacked environment
    new File(activity.getDir("cubemaps", 0), "plain_room").mkdirs();
    // Six encoded fields joined by ';', the form the result extra carries.
    String cubemap = field("plain_room") + ";" + field("asset:/cubemaps/plain_room.zip") + ";" + field("3382") + ";"
        + field("plain_room.png") + ";" + field("Plain room") + ";" + field("Six plain walls");
    shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("cubemap", cubemap));
    // The stored selection is the last field's plain text, a colon, then the record exactly as it
    // was received.
    assertEquals("Six plain walls:" + cubemap, storage.getConfigItem("selected_cubemap").getString());
    assertEquals("cubemap_theater", storage.getConfigItem("theater_type").getString());
    assertTrue(saved().contains("cubemap_theater"));
  }

  @Test
  public void sampleButtonsStartTheDemos() {
    // The sample button starts the theater directly with a ready scene, without passing through
    // the movie flow.
    activity.findViewById(ResourceIds.sampleImageButton).performClick();
    Intent demo = shadowOf(activity).getNextStartedActivity();
    assertEquals(CardboardTheaterActivity.class.getName(), demo.getComponent().getClassName());
    assertTrue(demo.hasExtra("scene_parameters"));
  }
}
