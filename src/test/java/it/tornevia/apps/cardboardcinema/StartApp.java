/*
 * Reads the manifest's launch intent, builds that activity through setup under Robolectric, and
 * runs the main looper until idle so posted UI work is done. It then prints the title, every
 * visible non-empty text, each WebView's URL and any dialog still showing, walking views
 * depth-first.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Not a test: the README's start command. Starts the Application, then the manifest's launcher activity under
// Robolectric, and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through create, start and resume until it is visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + launcher.getName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // The latest dialog may already have been dismissed, so it is printed only while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with everything below it.
        if (!view.isShown()) return;
        // A TextView with empty text prints nothing. It is not a ViewGroup, so no branch below
        // handles it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("[page " + ((WebView) view).getUrl() + "]");
        } else if (view instanceof ViewGroup) {
            // Children are printed in their layout order, depth-first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
