/*
 * Hosts the VR theater screen. onCreate sets up a title-less fullscreen window and the GvrView,
 * builds a CinemaSession from saved state, intent extras, settings and a Lua script, and installs
 * that session's stereo renderer. Lifecycle, key and trigger callbacks are forwarded to the
 * session, and a static weak reference exposes the activity only while it is resumed.
 */
package it.tornevia.apps.cardboardcinema;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import app.core.ResourceIds;
import app.core.ViewIds;

import com.google.vr.sdk.base.GvrActivity;
import com.google.vr.sdk.base.GvrView;

import it.tornevia.apps.cardboardcinema.debug.SendLogs;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.DebugOptions;

import java.lang.ref.WeakReference;

public class CardboardTheaterActivity extends GvrActivity {
    private InfoStorage infoStorage;

    /**
     * Set in onResume and cleared in onPause, so getCurrent returns the activity only between
     * those calls and null otherwise; the weak reference does not keep the activity alive.
     */
    private static WeakReference currentActivity;

    public static CardboardTheaterActivity getCurrent() {
        return currentActivity != null ? (CardboardTheaterActivity) currentActivity.get() : null;
    }

    private CinemaSession session;

    public CinemaSession getSession() {
        return session;
    }

    @Override
    public void onCardboardTrigger() {
        session.resetControls();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LuaScriptRunner luaScript = LuaConfigLoader.create(this);

        infoStorage = CardboardTheaterApp.getStorage();

        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ViewIds.activity_theater);

        Window window = getWindow();
        DisplayConfigurator.applyWindowDefaults(window);
        DisplayConfigurator.hideSystemBars(window);

        DisplayConfigurator.applyOrientation(this, infoStorage);

        GvrView gvrView = (GvrView) findViewById(ResourceIds.gvr_view);
        DisplayConfigurator.configureGvr(this, gvrView, infoStorage);

        GvrViewExecutor vrExecutor = new GvrViewExecutor(gvrView);
        // The session gets an executor that wraps the same view, and it must exist before its
        // renderer can be attached on the next line.
        this.session = CinemaSession.create(savedInstanceState, getIntent().getExtras(), this, infoStorage, luaScript, vrExecutor);
        gvrView.setRenderer(session.getStereoRenderer());
        // Stereo split is turned off when the debug option disables VR.
        gvrView.setStereoModeEnabled(!DebugOptions.disableVR());
    }

    @Override
    protected void onDestroy() {
        session.shutdownRenderer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return session.dispatchKey(event);
    }

    @Override
    protected void onPause() {
        // Cleared before the session stops, so getCurrent stops returning this activity as soon as
        // it pauses.
        currentActivity = null;
        session.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DisplayConfigurator.hideSystemBars(this.getWindow());
        currentActivity = new WeakReference(this);
        session.onResume();

        if (DebugOptions.forceGLSLReport()) {
            SendLogs.crashAfterDelay(DebugOptions.forceGLSLReportDelayMilliseconds());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save state unless the activity is finishing
        if (!isFinishing()) {
            session.saveState(outState);
        }
    }


}
