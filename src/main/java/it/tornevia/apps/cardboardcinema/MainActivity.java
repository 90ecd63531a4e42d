/*
 * Main navigation screen. A toolbar opens a drawer list whose item ids choose what fills the
 * content frame: HTML pages from assets, the movie browser, options or version info. Choosing a
 * movie, or a file URI delivered by the intent, opens the format checker on the back stack. The
 * current frame's tag is saved as a drawer position and restored on recreation. Work posted
 * through postWhenResumed runs at the next onResume, and exiting takes a second back press within
 * a timeout.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.DrawableIds;
import app.core.LuaSettings;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.core.WindowUtils;
import drawer.DrawerAdapter;
import app.filebrowser.BrowserListener;
import app.filebrowser.FileBrowserFragment;
import app.filebrowser.PersistentFileBrowserFragment;
import app.format.MovieCheckerFragment;
import app.format.MovieFormatFragment;
import html.HtmlContentFragment;
import navigation.BackPressHandler;
import app.options.CardboardOptionsFragment;
import it.tornevia.apps.cardboardcinema.debug.ShowLogs;
import it.tornevia.vrtheater.DebugOptions;
import stereo.MediaList;
import util.Checks;
import version.VersionFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MainActivity extends AppCompatActivity implements BrowserListener, TitleHost {
    /**
     * Maps fragment tags to the drawer position that is saved and reselected after recreation. The
     * movie-flow tags all share the value of movies, so the drawer keeps that row highlighted
     * while a movie's format is checked or picked.
     */
    private static final Map fragmentIds = new HashMap(7);

    static {
        fragmentIds.put("home", 0);
        fragmentIds.put("movies", 1);
        fragmentIds.put("check format", 1);
        fragmentIds.put("pick format", 1);
        fragmentIds.put("pick subtitles", 1);
        fragmentIds.put("options", 3);
        fragmentIds.put("info", 5);
        fragmentIds.put("credits", 6);
        fragmentIds.put("version", 7);
    }

    /**
     * Static, so the one-shot debug start actions run once per process, not once per activity
     * instance.
     */
    private static boolean debugStartDone = false;
    /**
     * Actions queued by postWhenResumed; onResume runs them in order and then swaps in an empty
     * list.
     */
    private List pendingActions = new Vector(10);
    /**
     * Time of the last back press that showed the exit prompt; absent when no prompt is pending.
     */
    private Optional backPressTime;

    public MainActivity() {
        this.backPressTime = Optional.absent();
    }

    /**
     * A fresh start shows the home page and selects position 0. On recreation the system restores
     * the fragments, so only the movie browser's listener is reattached and the saved position is
     * reselected. When no position was saved it is -1, which selectListItem ignores.
     */
    private void restoreSelection(Bundle inputState, ListView list) {
        if (inputState == null) {
            this.showHome();
            this.selectListItem(list, 0);
        } else {
            this.notifyMoviesFragment();
            int position = this.savedSelection(inputState);
            this.selectListItem(list, position);
        }
    }

    private void showCredits() {
        this.popAllBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("html_content_file", CardboardTheaterApp.assetUrl("www/" + this.getString(StringIds.credits_page)));
        this.showFragment("credits", bundle);
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.credits));
    }

    private void showMovies() {
        this.popAllBackStack();
        PersistentFileBrowserFragment fileExplorer = this.createFilePicker();
        this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, fileExplorer, "movies").commit();
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.movies_title));
    }

    private void showFragment(String tag, Bundle arguments) {
        this.showFragmentWithMode(tag, arguments, false);
    }

    /**
     * Every tag shown this way gets an HtmlContentFragment. add is used only when the frame is
     * empty; otherwise the current fragment is replaced. Neither goes on the back stack.
     */
    private void showFragmentWithMode(String tag, Bundle arguments, boolean add) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = new HtmlContentFragment();
        fragment.setArguments(arguments);
        if (!add) {
            this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, fragment, tag).commit();
        } else {
            this.getSupportFragmentManager().beginTransaction().add(ResourceIds.content_frame, fragment, tag).commit();
        }

    }

    private void showHome() {
        this.popAllBackStack();
        boolean add = this.getSupportFragmentManager().findFragmentById(ResourceIds.content_frame) == null;
        Bundle bundle = new Bundle();
        bundle.putString("html_content_file", CardboardTheaterApp.assetUrl("www/" + this.getString(StringIds.home_page)));
        this.showFragmentWithMode("home", bundle, add);
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.home));
    }

    private void showInfo() {
        this.popAllBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("html_content_file", CardboardTheaterApp.assetUrl("www/" + this.getString(StringIds.info_page)));
        this.showFragment("info", bundle);
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.info));
    }

    private void showOptions() {
        this.popAllBackStack();
        CardboardOptionsFragment opts = new CardboardOptionsFragment();
        this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, opts, "options").commit();
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.options));
    }

    private void showVersion() {
        this.popAllBackStack();
        Fragment version = new VersionFragment();
        this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, version, "version").commit();
        this.closeDrawer();
        this.setActionBarTitle(this.getString(StringIds.version));
    }

    /**
     * Moves both the list's scroll position and the adapter's highlighted row; positions outside
     * the list are ignored.
     */
    private void selectListItem(ListView listView, int position) {
        if (position >= 0 && position < listView.getCount()) {
            listView.setSelection(position);
            DrawerAdapter adapter = (DrawerAdapter) listView.getAdapter();
            adapter.setSelected(position);
        }

    }

    /**
     * Reattaches this activity as listener to a restored movies browser, since createFilePicker
     * does not run on recreation.
     */
    private void notifyMoviesFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("movies");
        if (fragment != null) {
            ((FileBrowserFragment) fragment).setListener(this);
        }

    }

    public void onTreeLoaded() {
    }

    /**
     * Only the movies browser reports choices here. The checker receives every listed item as a
     * file URI plus the selected index, and it goes on the back stack so back returns to the
     * browser.
     */
    public void onFileChosen(Fragment fragment, List fileInfoItems, int selectedIdx) {
        if (fragment.getTag().equals("movies")) {
            Fragment checker = new MovieCheckerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("MovieCheckerFragment.MediaList", MediaList.of(this.toUriStrings(fileInfoItems), selectedIdx));
            checker.setArguments(bundle);
            this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, checker, "check format").addToBackStack(null).commit();
        } else {
            Checks.fail("This shouldn't happen...");
        }

    }

    public void setActionBarTitle(String title) {
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }

    }

    private ArrayList toUriStrings(List fileInfoItems) {
        ArrayList movieUris = new ArrayList(fileInfoItems.size());

        Map item;
        for (Iterator iterator = fileInfoItems.iterator(); iterator.hasNext(); movieUris.add(Uri.fromFile(new File((String) item.get("path"))).toString())) {
            item = (Map) iterator.next();
        }

        return movieUris;
    }

    /**
     * Results are forwarded only to the fragment now in the content frame.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.currentFragment().onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        this.handleBack();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content extend into the display cutout on the short edges, from Android P on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowUtils.setDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }

        this.setContentView(ViewIds.activity_main);

        this.applyFullscreen();

        // From Android 13, back navigation also arrives through the dispatcher callback, routed to
        // the same handleBack as onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::handleBack);
        }

        this.setupToolbar();
        ListView drawerList = this.setupDrawerList(new DrawerAdapter(this));
        this.setupBackButton();
        // Needs the drawer list set up above, since restoring selects a row in its adapter.
        this.restoreSelection(savedInstanceState, drawerList);
        // The version check, which is given debugStart as its callback, runs only on a fresh
        // start.
        if (savedInstanceState == null) {
            new VersionDialogController(this, this::debugStart).checkAndShow();
        }
    }

    // The debug options that act once at start: clear the log, show the logs (then the shader check), go to a test.
    private void debugStart() {
        // The flag is set before any action runs, so a recreated activity or a second callback
        // does nothing.
        if (debugStartDone) {
            return;
        }
        debugStartDone = true;
        if (DebugOptions.clearLogCatAtStart()) {
            ShowLogs.clearLogcat();
        }
        if (DebugOptions.showLogs()) {
            this.startActivity(new Intent(this, ShowLogs.class));
            this.finish();
        } else if (DebugOptions.skipToTest()) {
            CardboardOptionsFragment.launchSbsDemo(this);
        } else if (DebugOptions.skipToPanoramicTest()) {
            CardboardOptionsFragment.launchMonoDemo(this);
        } else if (DebugOptions.debugMovieURI() != null) {
            this.showFormatCheck(Uri.parse(DebugOptions.debugMovieURI()));
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    protected void onResume() {
        super.onResume();
        this.applyFullscreen();

        // A URI from the launching intent or a new one opens the format checker once. Clearing the
        // data stops later resumes from opening it again.
        if (this.getIntent().getData() != null) {
            this.showFormatCheck(this.getIntent().getData());
            this.clearIntentData();
        }

        Iterator iterator = this.pendingActions.iterator();

        while (iterator.hasNext()) {
            Runnable action = (Runnable) iterator.next();
            action.run();
        }

        // A new list is installed after the run, so each queued action runs on one resume only.
        this.pendingActions = new Vector(10);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the drawer position of the frame's current fragment, or -1 when its tag is missing
        // or unmapped.
        outState.putInt("selected_fragment", this.currentFragmentId());
    }

    public void postWhenResumed(Runnable action) {
        // Must be called on the main thread, where onResume also reads the queue.
        Checks.check(Looper.getMainLooper().isCurrentThread());
        this.pendingActions.add(action);
    }

    public void pickLanguage(int language) {
        // Does nothing unless a format picker tagged pick format is present.
        MovieFormatFragment formatSelector = (MovieFormatFragment) this.getSupportFragmentManager().findFragmentByTag("pick format");
        if (formatSelector != null) {
            formatSelector.setSelectedLanguage(language);
        }

    }

    private void closeDrawer() {
        DrawerLayout drawer = (DrawerLayout) this.findViewById(ResourceIds.drawer_layout);
        drawer.closeDrawer(Gravity.START);
    }

    private void setupBackButton() {
        ImageButton button = (ImageButton) this.findViewById(ResourceIds.drawer_close_button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.closeDrawer();
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(ResourceIds.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrawerLayout drawer = (DrawerLayout) MainActivity.this.findViewById(ResourceIds.drawer_layout);
                drawer.openDrawer(Gravity.START);
            }
        });
    }

    /**
     * Rows whose item id is -1 are ignored. Other rows are highlighted at once, and the screen
     * change is posted to the list's queue so it runs after the click handling finishes.
     */
    private ListView setupDrawerList(final DrawerAdapter adapter) {
        final ListView list = (ListView) this.findViewById(ResourceIds.drawer_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView view, View convertView, int position, final long id) {
                if (adapter.getItemId(position) != -1L) {
                    adapter.setSelected(position);
                    list.post(new Runnable() {
                        public void run() {
                            // Ids are matched against string resource ids; an unmatched id does
                            // nothing.
                            if (id == StringIds.home) {
                                MainActivity.this.showHome();
                            } else if (id == StringIds.movies) {
                                MainActivity.this.showMovies();
                            } else if (id == StringIds.options) {
                                MainActivity.this.showOptions();
                            } else if (id == StringIds.info) {
                                MainActivity.this.showInfo();
                            } else if (id == StringIds.credits) {
                                MainActivity.this.showCredits();
                            } else if (id == StringIds.version) {
                                MainActivity.this.showVersion();
                            } else if (id == StringIds.exit) {
                                MainActivity.this.finish();
                            }
                        }
                    });
                }
            }
        });
        return list;
    }

    private PersistentFileBrowserFragment createFilePicker() {
        PersistentFileBrowserFragment picker = new PersistentFileBrowserFragment();
        picker.setListener(this);
        picker.setArguments(this.createPickerArgs());
        return picker;
    }

    private Bundle createPickerArgs() {
        Bundle arguments = new Bundle();
        // Tells the browser to list movie files from external storage.
        arguments.putString("storage", "external");
        arguments.putString("file type", "movies");
        return arguments;
    }

    private Fragment currentFragment() {
        return this.getSupportFragmentManager().findFragmentById(ResourceIds.content_frame);
    }

    private int savedSelection(Bundle savedInstanceState) {
        return savedInstanceState.getInt("selected_fragment", -1);
    }

    private int currentFragmentId() {
        Fragment fragment = this.currentFragment();
        return fragment != null && fragment.getTag() != null && fragmentIds.get(fragment.getTag()) != null ? ((Integer) fragmentIds.get(fragment.getTag())) : -1;
    }

    /**
     * Opens the checker for a single URI and pushes it on the back stack, just as a chosen file
     * does.
     */
    private void showFormatCheck(Uri uri) {
        Fragment formatChecker = new MovieCheckerFragment();
        Bundle args = new Bundle();
        args.putSerializable("MovieCheckerFragment.MediaList", MediaList.single(uri.toString()));
        formatChecker.setArguments(args);
        this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, formatChecker, "check format").addToBackStack(null).commit();
    }

    /**
     * A fragment implementing BackPressHandler gets the press first and returns false to consume
     * it. Otherwise the first press stores its time and shows a snackbar for timeout ms. A second
     * press more than timeout ms later starts over, while one within that window finishes the
     * activity. With a timeout of 2000, presses at 0 and 1500 ms exit, but presses at 0 and 2500
     * ms show the prompt twice.
     */
    private void handleBack() {
        Fragment checkable = currentFragment();
        final int timeout = LuaSettings.getTimeoutMillis();
        if (!(checkable instanceof BackPressHandler) || ((BackPressHandler) checkable).onBackPressed()) {
            Date now = new Date();
            if (!this.backPressTime.isPresent() || now.getTime() - ((Date) this.backPressTime.get()).getTime() > timeout) {
                this.backPressTime = Optional.of(now);
                // The snackbar is anchored to the current fragment's view, so the frame must hold
                // a fragment that has a view.
                Snackbar snackbar = Snackbar.make(this.currentFragment().getView(), StringIds.back_again_to_exit, Snackbar.LENGTH_SHORT);
                snackbar.setDuration(timeout);
                snackbar.show();
            } else {
                this.backPressTime = Optional.absent();
                this.finish();
            }
        }
    }

    /**
     * popBackStack is asynchronous, so the entry count does not change while looping and one pop
     * is queued per entry.
     */
    private void popAllBackStack() {
        FragmentManager fm = this.getSupportFragmentManager();

        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }

    }

    private void clearIntentData() {
        Intent intent = this.getIntent();
        intent.setData(null);
        this.setIntent(intent);
    }

    /**
     * Hides the system bars on every version; below Android R the legacy system UI visibility
     * flags are also set on the decor view.
     */
    private void applyFullscreen() {
        DisplayConfigurator.hideSystemBars(this.getWindow());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.getWindow().getDecorView().setSystemUiVisibility(4102);
        }
    }
}
