/*
 * Builds and owns one theater playback session. create reads the scene parameters and start
 * position from the bundles, picks a spatial audio processor from the settings and builds the
 * media. The private constructor then wires the renderer, input controls and subtitle renderer
 * around that media. The activity drives the session through onResume, onPause, stop and destroy,
 * forwards keys to dispatchKey, and keeps state through saveState and the heading getters.
 * Subtitle bitmaps come back through onBitmapReady and go straight to the renderer. destroy saves
 * the position, marks the session released, stops everything, then shuts the renderer down on the
 * executor before posting its callback to the main thread.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import actions.ActionLoader;

import com.google.common.base.Optional;
import com.google.vr.sdk.base.GvrView;

import app.controls.ActionTarget;
import app.controls.ActivityControls;
import app.controls.InteractionMediator;
import app.controls.SeekController;

import app.media.Hrtf;
import app.media.HrtfAudioProcessor;
import app.media.Media;
import app.media.MediaFactory;
import app.media.PanningAudioProcessor;
import app.media.SpatialAudioController;
import app.media.SpatialAudioProcessor;

import subtitleview.BitmapListener;
import subtitleview.Lifecycle;
import subtitleview.NoopLifecycle;
import subtitleview.SubtitleRenderer;

import it.tornevia.lib.cjutils.subtitles.Subtitles;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.DebugOptions;

import playback.PlaybackStore;

import app.core.BundleCompat;
import app.core.SceneRecord;

import java.util.concurrent.Executor;

public class CinemaSession implements BitmapListener {
    private final Executor executor;
    private Lifecycle subtitleRenderer;
    private final Media media;
    private Renderer viewRenderer;
    private InteractionMediator controls;
    private final Context context;
    private boolean released = false;

    /**
     * A saved instance state wins over the launch arguments, so a recreated activity resumes from
     * its last saved position rather than from the time it was launched with. Either way a missing
     * key gives 0. The saved-state key is the one saveState writes.
     */
    private static long readMediaTime(Bundle savedState, Bundle arguments) {
        if (savedState != null) {
            return savedState.getLong("media_rendering_parameters", 0L);
        } else {
            return arguments.getLong("MEDIA_TIME", 0L);
        }
    }

    /**
     * The order matters. The audio processor must exist before the media, because the media is
     * built with it. The session, and with it the renderer, must exist before the heading is
     * restored. When both matrices are passed, the heading is restored with its reference. A
     * correction alone still restores the heading, while a reference alone is ignored.
     */
    public static CinemaSession create(Bundle savedState, Bundle arguments, CardboardTheaterActivity activity, InfoStorage storage, LuaScriptRunner luaScript, Executor executor) {
        {
            SceneParameters sceneParameters = (SceneParameters) BundleCompat.getSerializableCompat(arguments, "scene_parameters", SceneParameters.class);
            long mediaTime = readMediaTime(savedState, arguments);
            SceneContext sceneContext = new SceneContext(luaScript, storage, sceneParameters, mediaTime);
            SpatialAudioController spatialRenderer = createAudioRenderer(sceneParameters, activity, storage);
            // Null means no spatial processing was chosen, so there is no processor to configure.
            if (spatialRenderer != null) {
                spatialRenderer.setHeadTrackingEnabled(storage.getConfigItem("stereo_width").getBoolean());
            }
            Media media = createMedia(activity, sceneContext, spatialRenderer, storage.getConfigItem("audio_buffer").getInteger());
            CinemaSession session = new CinemaSession(sceneParameters, activity, storage, luaScript, media, executor);
            float[] headingCorrection = arguments.getFloatArray("heading_correction");
            float[] headViewReference = arguments.getFloatArray("head_view_reference");
            if (headingCorrection != null && headViewReference != null) {
                session.viewRenderer.restoreHeadingWithReference(headingCorrection, headViewReference);
            } else if (headingCorrection != null) {
                session.viewRenderer.restoreHeading(headingCorrection);
            }
            return session;
        }
    }

    /**
     * When the media runs the supplied callback, the hosting activity is finished.
     */
    private static Media createMedia(CardboardTheaterActivity activity, SceneRecord sceneRecord, SpatialAudioController controller, int delay) {
        return MediaFactory.create(
                sceneRecord,
                new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                },
                activity,
                controller,
                delay
        );
    }

    /**
     * Returns null when no spatial processing is wanted, either for a mono ratio or for the plain
     * stereo mode. The pan mode always gets a panning processor. The native HRTF mode prefers
     * HrtfAudioProcessor, falls back to SpatialAudioProcessor when native code cannot be linked,
     * and falls back to panning when no HRTF data loads. Any other mode value takes the default
     * path: a spatial processor when HRTF data loads, panning otherwise.
     */
    private static SpatialAudioController createAudioRenderer(SceneParameters sceneParameters, Context context, InfoStorage storage) {
        if (isMonoRatio(sceneParameters)) {
            return null;
        }
        String audioMode = storage.getConfigItem("audio_mode").getString();
        if ("audio_mode_stereo".equals(audioMode)) {
            return null;
        }
        if ("audio_mode_stereo_pan".equals(audioMode)) {
            return new PanningAudioProcessor();
        }
        if ("audio_mode_native_hrtf".equals(audioMode)) {
            Hrtf hrtf = Hrtf.load(context);
            if (hrtf != null) {
                try {
                    return new HrtfAudioProcessor(hrtf);
                } catch (UnsatisfiedLinkError ignored) {
                    return new SpatialAudioProcessor(hrtf);
                }
            } else {
                return new PanningAudioProcessor();
            }
        }
        Hrtf hrtf = Hrtf.load(context);
        if (hrtf != null) {
            return new SpatialAudioProcessor(hrtf);
        } else {
            return new PanningAudioProcessor();
        }
    }

    /**
     * Only ratios of exactly 1 or 2 count as mono. For example, 2.0f returns true and 1.5f returns
     * false, and a true result disables spatial audio in createAudioRenderer.
     */
    private static boolean isMonoRatio(SceneParameters sceneParameters) {
        float ratio = sceneParameters.getVideoSettings().getRatioValue();
        return ratio == 2 || ratio == 1;
    }

    /**
     * The Lua scene is set up from the parameters before the renderer is built with the same
     * script. The controls are wired in a cycle: ActivityControls gets this session and the
     * renderer, the mediator wraps it, and the mediator is then handed back to the renderer. So
     * the renderer must exist before any of them.
     */
    private CinemaSession(SceneParameters sceneParameters, CardboardTheaterActivity activity, InfoStorage storage, LuaScriptRunner luaScript, Media media, Executor executor) {
        LuaConfigLoader.createSceneWithParameters(luaScript, sceneParameters);
        this.media = media;
        this.context = activity;
        this.executor = executor;
        viewRenderer = new Renderer(activity, storage, luaScript, media, executor);
        ControlSettings settings = new ControlSettings(storage, DebugOptions.emptySpaceSelectionCausesExit());
        ActivityControls activityControls = new ActivityControls(activity, this, viewRenderer, settings.getForwardBackwardStep(), media);
        ActionTarget actionTarget = new ActionLoader(luaScript).load();
        controls = new InteractionMediator(activityControls, settings, actionTarget, new SeekController(settings, media));
        viewRenderer.setInteractionMediator(controls);
        initSubtitles(activity, media, sceneParameters);
    }

    /**
     * subtitleRenderer always ends up non-null. A no-op lifecycle stands in when the scene has no
     * subtitles, so stop and onResume can call it without a check.
     */
    private void initSubtitles(CardboardTheaterActivity activity, Media media, SceneParameters sceneParameters) {
        Optional<Subtitles> subtitles = sceneParameters.getSubtitleSettings().getSubtitles();
        if (subtitles.isPresent()) {
            subtitleRenderer = new SubtitleRenderer(
                    activity,
                    this,
                    media,
                    subtitles.get(),
                    sceneParameters.getVideoSettings().getRatioValue()
            );
        } else {
            subtitleRenderer = new NoopLifecycle();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        viewRenderer.updateBitmap(bitmap);
    }

    void shutdownRenderer() {
        viewRenderer.shutdown();
    }

    public float[] getHeadingCorrection() {
        return viewRenderer.getHeadingCorrection();
    }

    public float[] getHeadViewReference() {
        return viewRenderer.getHeadViewReference();
    }

    public Media getMedia() {
        return media;
    }

    GvrView.StereoRenderer getStereoRenderer() {
        return viewRenderer;
    }

    public Renderer getViewRenderer() {
        return viewRenderer;
    }

    boolean dispatchKey(KeyEvent event) {
        return controls.onKeyEvent(event);
    }

    /**
     * The position is saved here only while the session is not released. destroy saves it itself
     * and sets released before calling stop, so the save is not repeated.
     */
    public void stop() {
        if (media != null && !released) {
            PlaybackStore.savePosition(context, media);
        }
        subtitleRenderer.stop();
        controls.onPause();
        viewRenderer.onStop(true);
    }

    /**
     * The Handler is bound to the main looper, so onFinished runs on the main thread. The renderer
     * shutdown runs on the executor, and it is queued only after stop has returned.
     */
    public void destroy(Runnable onFinished) {
        PlaybackStore.savePosition(context, media);
        released = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        stop();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                shutdownRenderer();
                handler.post(onFinished);
            }
        });
    }

    public void onPause() {
        viewRenderer.onPause();
    }

    public void onResume() {
        subtitleRenderer.start();
        viewRenderer.onStart(false);
        controls.onResume();
    }

    /**
     * Written under the same key that readMediaTime checks first, so a recreated session resumes
     * at this position.
     */
    void saveState(Bundle outState) {
        outState.putLong("media_rendering_parameters", media.getPosition());
    }

    void resetControls() {
        controls.onTrigger();
    }
}
