/*
 * Shows the options screen as a ViewPager whose first page lists presets and whose other pages
 * list configuration sections, and launches two bundled sample scenes. While resumed it listens on
 * the local broadcaster: an "options changed" broadcast redraws every visible section list, and
 * the other registered action opens the cubemap picker, whose result is written to storage before
 * the lists are redrawn. The selected page is kept in a static field, so a recreated fragment
 * reopens on the same tab. onCreateView must run before onResume, because it creates the receiver
 * that onResume registers.
 */
package app.options;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import broadcast.LocalBroadcaster;

import com.google.common.base.Optional;

import interaction.Interactable;

import it.tornevia.apps.cardboardcinema.BaseFragment;
import it.tornevia.apps.cardboardcinema.CardboardTheaterActivity;
import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.SceneParameters;
import it.tornevia.apps.cardboardcinema.sections.options.cubemaps.CubemapSelectionActivity;
import it.tornevia.lib.cjutils.subtitles.Subtitle;
import it.tornevia.lib.cjutils.subtitles.Subtitles;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import stereo.MediaFormat;
import stereo.MediaList;
import stereo.StereoType;
import stereo.AudioTrackSelection;

import subtitles.SubtitleSettings;

import util.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class CardboardOptionsFragment extends BaseFragment implements Interactable {
  /**
   * Created in onCreateView and registered only between onResume and onPause.
   */
  private OptionsChangeReceiver receiver;
  /**
   * Static, so it outlives fragment instances and is shared by all of them; it is updated on each
   * page change.
   */
  private static int currentPage;

  public CardboardOptionsFragment() {
    super();
  }

  /**
   * Builds a one-cue track keyed at time 0 that covers 0 to 1000000000 and shows three credit
   * lines; only the side-by-side sample uses it.
   */
  private static Subtitles buildDemoSubtitles() {
    TreeMap tm = new TreeMap();
    tm.put(0L, new Subtitle(new String[]{"(c) copyright 2006, Blender Foundation", "Netherlands Media Art Institute", "www.elephantsdream.org"}, 0L, 1000000000L));
    return new Subtitles("not present", tm);
  }

  /**
   * Gives the receiver a callback that redraws this fragment's section lists.
   */
  private Runnable createRefreshTask() {
    return new Runnable() {
      public void run() {
        runRefresh(CardboardOptionsFragment.this);
      }
    };
  }

  private void bindSampleButtons(ViewGroup vg) {
    vg.findViewById(ResourceIds.sampleImageButton).setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        CardboardOptionsFragment.launchSbsDemo(view.getContext());
      }
    });
    vg.findViewById(ResourceIds.samplePanoramaButton).setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        CardboardOptionsFragment.launchMonoDemo(view.getContext());
      }
    });
  }

  /**
   * Starts the theater activity on a 16:9 side-by-side sample image with the demo subtitles and no
   * audio track selection, at media time 0.
   */
  public static void launchSbsDemo(Context context) {
    Intent intent = new Intent(context, CardboardTheaterActivity.class);
    MediaFormat item = MediaFormat.image(new StereoType("SBS"), new DefaultAspectRatio(16, 9, false));
    ArrayList images = new ArrayList(1);
    images.add("file:///android_asset/samples/test_image.png");
    MediaList mediaList = MediaList.copyOf(images);
    intent.putExtra("MEDIA_TIME", 0L);
    SubtitleSettings subtitles = SubtitleSettings.of(buildDemoSubtitles());
    AudioTrackSelection transform = AudioTrackSelection.none();
    intent.putExtra("scene_parameters", new SceneParameters(item, mediaList, transform, subtitles));
    context.startActivity(intent);
  }

  /**
   * Same as launchSbsDemo, but with a mono 2:1 panorama and no subtitles.
   */
  public static void launchMonoDemo(Context context) {
    Intent intent = new Intent(context, CardboardTheaterActivity.class);
    MediaFormat item = MediaFormat.image(new StereoType("mono"), new DefaultAspectRatio(2, 1, true));
    ArrayList images = new ArrayList(1);
    images.add("file:///android_asset/samples/test_panorama.png");
    MediaList mediaList = MediaList.copyOf(images);
    intent.putExtra("MEDIA_TIME", 0L);
    AudioTrackSelection transform = AudioTrackSelection.none();
    SubtitleSettings subtitles = SubtitleSettings.none();
    intent.putExtra("scene_parameters", new SceneParameters(item, mediaList, transform, subtitles));
    context.startActivity(intent);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The receiver is built here, before onResume registers it, and keeps the current activity so
    // it can start the cubemap picker.
    this.receiver = new OptionsChangeReceiver(this.getActivity(), this.createRefreshTask());
    ViewGroup vg = (ViewGroup)inflater.inflate(ViewIds.optionsScreen, container, false);
    this.setupPager(vg);
    this.bindSampleButtons(vg);
    return vg;
  }

  @Override
  public void onPause() {
    Checks.check(this.getContext());
    // Paired with the registration in onResume, so no broadcasts reach the fragment while it is
    // paused.
    LocalBroadcaster.getInstance(this.getContext()).unregisterReceiver(this.receiver);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Checks.check(this.getContext());
    // Both actions must be listed, since onReceive treats any action other than "options changed"
    // as a request to pick a cubemap.
    IntentFilter filter = new IntentFilter();
    filter.addAction("cardboardtheater.action_lua");
    filter.addAction("options changed");
    LocalBroadcaster.getInstance(this.getContext()).registerReceiver(this.receiver, filter);
  }

  /**
   * Does nothing when the fragment has no view, because findPager then returns an absent Optional.
   */
  void refreshPagerViews() {
    Optional pager = this.findPager();
    if(pager.isPresent()) {
      this.refreshPages((ViewPager)pager.get());
    }
  }

  // section lists are tagged with their section name, so each visible one can be found and redrawn
  private void refreshPages(ViewPager pager) {
    Iterator sections = ((SectionsPagerAdapter)pager.getAdapter()).getSections().iterator();
    while(true) {
      if(!sections.hasNext()) {
        return;
      }

      String section = (String)sections.next();
      // A section whose page has not been created has no tagged view and is skipped.
      ListView sectionList = (ListView)pager.findViewWithTag(section);
      if(sectionList != null) {
        ((BaseAdapter)sectionList.getAdapter()).notifyDataSetChanged();
      }
    }
  }

  /**
   * Static bridge called by the refresh Runnable.
   */
  static void runRefresh(CardboardOptionsFragment fragment) {
    fragment.refreshPagerViews();
  }

  static void setCurrentPage(int page) {
    currentPage = page;
  }

  private void setupPager(ViewGroup root) {
    ViewPager pager = (ViewPager)root.findViewById(ResourceIds.sectionsPager);
    SectionsPagerAdapter adapter = new SectionsPagerAdapter(this.getFragmentManager(), CardboardTheaterApp.getStorage(), this.getString(StringIds.presetsTab));
    pager.setAdapter(adapter);
    // Clamps the saved page into the adapter's range: with currentPage 5 and a count of 3, min(5,
    // 2) gives page 2. The count is at least 1, so the lower bound only matters for a negative
    // saved page.
    pager.setCurrentItem(Math.max(0, Math.min(currentPage, adapter.getCount() - 1)));
    // Records every page selection so the next setupPager reopens on it.
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        CardboardOptionsFragment.setCurrentPage(position);
      }
    });
  }

  /**
   * Produces "<shortened description>:<raw value>", with the description capped at 40 characters
   * and its colons turned into spaces, so the first colon separates the two parts.
   */
  private static String formatCubemapName(String val) {
    return CardboardOptionsFragment.shortenLabel(CubemapSelectionActivity.CubemapEntry.decode(val).description, 40) + ":" + val;
  }

  // cuts the label with an ellipsis until it fits, colons become spaces
  private static String shortenLabel(String val, int maxLength) {
    if(val.length() <= maxLength) {
      return val.replace(":", " ");
    }

    // Keeps maxLength - 1 characters plus a one-character ellipsis, so the recursive call fits and
    // only replaces colons: "ab:cdef" with 4 gives "ab:…" and then "ab …".
    return CardboardOptionsFragment.shortenLabel(val.substring(0, maxLength - 1) + '\u2026', maxLength);
  }

  Optional findPager() {
    ViewGroup root = (ViewGroup)this.getView();
    // Returns absent when the view is not created or holds no pager.
    ViewPager pager = (ViewPager)(root == null ? null : root.findViewById(ResourceIds.sectionsPager));
    return Optional.fromNullable(pager);
  }

  @Override
  public boolean isInteractive() {
    return true;
  }

  /**
   * Holds the refresh callback and the activity used to start the cubemap picker.
   */
  private static class OptionsChangeReceiver extends BroadcastReceiver {
    private final Activity activity;
    private final Runnable onChange;

    OptionsChangeReceiver(Activity activity, Runnable onChange) {
      super();
      this.activity = activity;
      this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d("OPTIONSFRAGMENT", "Anything interesting? " + intent);
      if("options changed".equals(intent.getAction())) {
        this.onChange.run();
        return;
      }

      // any other action opens the cubemap picker
      Intent startIntent = new Intent(this.activity, CubemapSelectionActivity.class);
      // Request code 42 is the one onActivityResult checks.
      this.activity.startActivityForResult(startIntent, 42);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    InfoStorage storage = CardboardTheaterApp.getStorage();
    // Without a view there are no lists to redraw, so the result is dropped without touching
    // storage.
    if(this.getView() == null) {
      return;
    }

    if(requestCode == 42) {
      if(resultCode == Activity.RESULT_OK) {
        // On success the picker's "cubemap" extra is stored in formatted form and saved, and the
        // lists are redrawn to show it.
        storage.changeConfigValueForKey("selected_cubemap", CardboardOptionsFragment.formatCubemapName(data.getExtras().getString("cubemap")));
        storage.save();
        this.refreshPagerViews();
        return;
      }

      // On any other result the current value is written back unchanged and saved, then the lists
      // are redrawn.
      storage.changeConfigValueForKey("selected_cubemap", storage.getConfigItem("selected_cubemap").getString());
      storage.save();
      this.refreshPagerViews();
    }
  }
}
