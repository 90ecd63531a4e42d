/*
 * Draws a theater with the GVR stereo renderer. `onSurfaceCreated` builds the scene from the Lua
 * settings once. `onNewFrame` runs queued scene tasks, updates the objects, uploads any pending
 * subtitle bitmap, and multiplies the head view by the heading correction into `monoView`. It then
 * runs picking and places the sound source. `onDrawEye` draws each visible object per eye, with
 * views derived from `monoView`. All per-frame uniforms go through the binder. The activity drives
 * playback through `pause`, `resume`, `onStart`, `onStop` and `shutdown`. The volatile shutdown
 * flag stops the frame callbacks at once, and GL objects are released only on the GL thread.
 */
package it.tornevia.apps.cardboardcinema;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import app.controls.InteractionMediator;
import app.core.BufferConfigReader;
import app.core.LuaSettings;
import app.core.SceneBufferCache;
import app.media.Media;
import clojure.lang.RT;

import com.google.common.base.Optional;
import com.google.vr.sdk.base.Eye;
import com.google.vr.sdk.base.GvrView;
import com.google.vr.sdk.base.HeadTransform;
import com.google.vr.sdk.base.Viewport;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;
import it.tornevia.apps.cardboardcinema.opengl.ShaderUniformBinder;
import it.tornevia.apps.cardboardcinema.sections.options.cubemaps.CubemapSelectionActivity;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.DebugOptions;
import it.tornevia.vrtheater.vr_theater_common$split_cubemap_selection;

import java.util.List;
import java.util.concurrent.Executor;

import javax.microedition.khronos.egl.EGLConfig;

import scene.LuaSceneObject;
import scene.SceneContainer;
import scene.SceneObject;
import scene.SceneObjectProvider;

import textures.CubemapFaces;

// Draws the Lua scene for each eye: the movie on its screen object, the head pose, picking and the audio source pose.
public class Renderer implements GvrView.StereoRenderer {
    private final CardboardTheaterActivity activity;
    private final InfoStorage storage;
    private final LuaScriptRunner lua;
    private final Media media;
    private final Executor executor;
    private final HeadPoseMatrix headPose;
    /**
     * Empty when `OrientationTracker.create` finds no tracker; the GVR head view is then used
     * directly.
     */
    private final Optional<OrientationTracker> tracker;
    private final int pickingPeriod;
    private final float screenBrightness;
    private final float screenContrast;

    // Head view of the last frame (rotation only), and the views of the eye being drawn.
    private final float[] headView = new float[16];
    private final float[] gvrHeadView = new float[16];
    private final float[] monoView = new float[16];
    private final float[] eyeView = new float[16];
    private final float[] view = new float[16];
    private final float[] controlsView = new float[16];
    /**
     * Reused work buffer. It holds the picking projection in `onNewFrame`, then the transposed
     * head view and the per-eye view in `onDrawEye`.
     */
    private final float[] scratch = new float[16];
    /**
     * Stands in for `monoView` while the view is locked, so content drawn with it ignores head
     * rotation.
     */
    private final float[] identity = new float[16];
    // The screen's edges and centre in its model space, and where they are in head space.
    private static final float[] LEFT_EDGE = {-1f, 0f, 0f, 1f};
    private static final float[] RIGHT_EDGE = {1f, 0f, 0f, 1f};
    private static final float[] CENTRE = {0f, 0f, 0f, 1f};
    private final float[] screenView = new float[16];
    private final float[] left = new float[4];
    private final float[] right = new float[4];
    private final float[] centre = new float[4];

    /**
     * Null until the first surface creation. Once it is set, later surface creations skip
     * rebuilding the scene.
     */
    private SceneContainer scene;
    private ShaderUniformBinder binder;
    private CubemapFaces textures;
    private FramebufferSampler sampler;
    private InteractionMediator mediator;
    private SceneObject player;
    private float zNear;
    private float zFar;
    /**
     * Passed to the sampler and incremented once per `onNewFrame`.
     */
    private long frame;
    private long startTime;
    /**
     * 0 means no texture has been made yet; OpenGL never hands out 0 as a texture name.
     */
    private int subtitlesTexture;
    /**
     * Guarded by `this`. `updateBitmap` writes it and `uploadPendingBitmap` takes it and clears
     * it.
     */
    private Bitmap pendingBitmap;
    /**
     * Set on each surface creation. `shutdown` compares the calling thread against it.
     */
    private Thread glThread;

    /**
     * Makes the first frame pause the head pose once. `restoreHeading` clears it so that a
     * carried-over heading is kept.
     */
    private boolean alignOnStart = true;
    private boolean invertStereo;
    private boolean viewLocked;
    /**
     * Volatile because `pause` and `resume` may run on a thread other than the one reading it in
     * `onStart`.
     */
    private volatile boolean paused;
    private volatile boolean shutdown;

    Renderer(CardboardTheaterActivity activity, InfoStorage storage, LuaScriptRunner lua, Media media, Executor executor) {
        this.activity = activity;
        this.storage = storage;
        this.lua = lua;
        this.media = media;
        this.executor = executor;
        this.headPose = HeadPoseMatrix.create(storage.getConfigItem("align_cb_sdk_action").getSet());
        this.tracker = OrientationTracker.create(activity, storage);
        // The period is in milliseconds; the sampler counts frames (about 16 ms each).
        this.pickingPeriod = Math.max(1, Math.round(storage.getConfigItem("controls_check_period").getInteger() / 16f));
        // Percent settings become factors, so 80 becomes 0.8.
        this.screenBrightness = storage.getConfigItem("screen_brightness").getInteger() / 100f;
        this.screenContrast = storage.getConfigItem("screen_contrast").getInteger() / 100f;
        this.invertStereo = storage.getConfigItem("invert_3d_at_start").getBoolean();
        this.viewLocked = storage.getConfigItem("theater_starts_locked").getBoolean();
        Matrix.setIdentityM(headView, 0);
        Matrix.setIdentityM(identity, 0);
    }

    @Override
    public void onSurfaceCreated(EGLConfig config) {
        glThread = Thread.currentThread();
        // On a repeated creation only `glThread` is refreshed; the scene, sampler and textures
        // stay as they were.
        if (scene != null) {
            return;
        }
        // The clear colour, near plane and far plane come from Lua. `perspective` and `onDrawEye`
        // reuse the planes.
        float[] clearColor = LuaSettings.getClearColor(lua);
        zNear = LuaSettings.getZNear(lua);
        zFar = LuaSettings.getZFar(lua);
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        SceneBufferCache cache = new SceneBufferCache(new BufferConfigReader(lua));
        ProgramRegistry registry = new ProgramRegistry(lua, activity, cache);
        // The cubemap path is resolved lazily. The stored selection is split by the Clojure
        // helper, element 1 (the data after the label) is decoded as a `CubemapEntry`, and its
        // local path is used. Filtering is high quality unless the setting equals
        // "low_quality_filtering".
        textures = new CubemapFaces(
                () -> CubemapSelectionActivity.CubemapEntry.decode((String) RT.nth(vr_theater_common$split_cubemap_selection
                        .invokeStatic(storage.getConfigItem("selected_cubemap").getString()), 1)).getLocalPath(),
                !"low_quality_filtering".equals(storage.getConfigItem("texture_filtering_quality").getString()),
                storage.getConfigItem("anisotropic_filtering_level").getInteger());
        binder = new ShaderUniformBinder(media, textures);
        scene = new SceneContainer(lua, new SceneObjectProvider() {
            @Override
            public SceneObject getObject() {
                return new LuaSceneObject(lua);
            }
        });
        // Every object gets its GL model and its debug model bound before anything is drawn. The
        // cast assumes each object came from the provider above.
        for (int i = 0; i < scene.size(); i++) {
            LuaSceneObject object = (LuaSceneObject) scene.getObject(i);
            object.bindOpenglModel(binder, registry);
            object.bindDebugModel(binder, registry);
        }
        // The object named by Lua as the current player; `updateSourcePose` reads its matrix every
        // frame.
        player = scene.getObjectByName(LuaSettings.getCurrentPlayer(lua));

        // The media texture must exist before it is registered as "MOVIE". A video uses the
        // external OES target.
        media.prepareTexture(registry);
        textures.register("MOVIE", media.getTextureId(),
                isVideo() ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D);

        // The mediator may still be null here; `setInteractionMediator` sets the listener again
        // once the sampler exists.
        sampler = new FramebufferSampler(pickingPeriod, clearColor, scene);
        sampler.createFramebuffer();
        sampler.setListener(mediator);
        startTime = System.currentTimeMillis();
    }

    // A movie plays into an external texture, a picture is a plain 2D one (as MediaFactory chooses).
    private boolean isVideo() {
        SceneParameters parameters = (SceneParameters) activity.getIntent().getSerializableExtra("scene_parameters");
        return "video".equals(parameters.getVideoSettings().getKind());
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onNewFrame(HeadTransform headTransform) {
        // After `shutdown`, frames do no scene or GL work.
        if (shutdown) {
            return;
        }
        // Tasks queued on the scene run here on the GL thread, before the update. Null means there
        // are none.
        List pending = scene.drainPending();
        if (pending != null) {
            for (Object task : pending) {
                ((Runnable) task).run();
            }
        }
        scene.updateAll();
        uploadPendingBitmap();

        if (alignOnStart) {
            alignOnStart = false;
            headPose.setPaused(true);
        }
        // Always read from GVR, even with a tracker, because `onDrawEye` uses it to strip GVR's
        // rotation from the eye view.
        headTransform.getHeadView(gvrHeadView, 0);
        if (tracker.isPresent()) {
            tracker.get().updateFromProvider();
            System.arraycopy(tracker.get().getMatrix(), 0, headView, 0, 16);
        } else {
            System.arraycopy(gvrHeadView, 0, headView, 0, 16);
        }
        headPose.update(headTransform, tracker.orNull());
        // `monoView` = head view × heading correction. It is the between-the-eyes view used for
        // picking, drawing and sound.
        Matrix.multiplyMM(monoView, 0, headView, 0, headPose.getMatrix(), 0);

        // The texture is updated before its transform is read, so the transform matches the new
        // frame.
        media.updateTexture();
        binder.setVideoTransform(media.getTransformMatrix());
        binder.updateMovieProgress();
        binder.setTime((int) (System.currentTimeMillis() - startTime));
        binder.setMonoView(monoView);

        // Picking sees the scene from between the eyes.
        binder.setEye(Eye.Type.LEFT);
        // Picking uses the left-eye type and a square 90° projection.
        binder.setProjection(perspective(scratch));
        binder.setView(monoView);
        // While locked, the controls view is the identity, so the controls stay fixed in front of
        // the head.
        binder.setControlsView(viewLocked ? identity : monoView);
        // The sampler gets this frame's number before the counter moves on.
        sampler.update(frame, 0f, 0f, binder);
        sampler.onFrame(frame);
        frame++;

        // Runs after `monoView` is updated, so the sound pose matches this frame's head pose.
        updateSourcePose();
    }

    private float[] perspective(float[] out) {
        // 90° vertical field of view with an aspect ratio of 1.
        Matrix.perspectiveM(out, 0, 90f, 1f, zNear, zFar);
        return out;
    }

    // The screen's left and right edges and its centre in head space (-Z forward) place the sound source.
    private void updateSourcePose() {
        // While locked, the identity replaces `monoView`, so the screen's position ignores head
        // rotation. With the identity, the centre is the translation column of the player's
        // matrix.
        Matrix.multiplyMM(screenView, 0, viewLocked ? identity : monoView, 0, player.getMatrix(), 0);
        Matrix.multiplyMV(left, 0, screenView, 0, LEFT_EDGE, 0);
        Matrix.multiplyMV(right, 0, screenView, 0, RIGHT_EDGE, 0);
        Matrix.multiplyMV(centre, 0, screenView, 0, CENTRE, 0);
        media.setSourcePosition(centre[0], centre[1], centre[2]);
        media.setSourcePositions(left[0], left[1], left[2], right[0], right[1], right[2]);
    }

    @Override
    public void onDrawEye(Eye eye) {
        if (shutdown) {
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Any eye type other than RIGHT, mono included, is drawn as LEFT.
        int type = eye.getType() == Eye.Type.RIGHT ? Eye.Type.RIGHT : Eye.Type.LEFT;
        // Swaps the eyes, so each eye is drawn as the other.
        if (invertStereo) {
            type = type == Eye.Type.LEFT ? Eye.Type.RIGHT : Eye.Type.LEFT;
        }
        binder.setEye(type);
        binder.setProjection(eye.getPerspective(zNear, zFar));
        // The eye's own offset, with the head rotation taken out: with a tracker the head view is the tracker's.
        Matrix.transposeM(scratch, 0, gvrHeadView, 0);
        Matrix.multiplyMM(eyeView, 0, eye.getEyeView(), 0, scratch, 0);
        binder.setEyeTransform(eyeView);
        // View = eye offset × `monoView`, so the per-eye offset applies after the head view.
        Matrix.multiplyMM(scratch, 0, eyeView, 0, monoView, 0);
        binder.setView(scratch);
        // While locked, only the eye offset is left in the controls view.
        Matrix.multiplyMM(controlsView, 0, eyeView, 0, viewLocked ? identity : monoView, 0);
        binder.setControlsView(controlsView);
        binder.setScreenBrightness(screenBrightness);
        binder.setScreenContrast(screenContrast);
        // The debug flag is read once per eye, not once per object.
        boolean drawDebug = DebugOptions.drawDebugObjets();
        for (int i = 0; i < scene.size(); i++) {
            SceneObject object = scene.getObject(i);
            // Hidden objects and objects without a GL model are skipped. `setModel` comes before
            // `draw` so the uniforms hold this object's transform.
            if (object.isVisible() && object.getOpenglModel().isPresent()) {
                binder.setModel(object);
                object.draw();
                if (drawDebug) {
                    object.drawDebugModel();
                }
            }
        }
    }

    @Override
    public void onFinishFrame(Viewport viewport) {
    }

    @Override
    public void onRendererShutdown() {
        // Releases GL objects here only if `shutdown` was called earlier from another thread.
        if (shutdown) {
            releaseGl();
        }
    }

    void setInteractionMediator(InteractionMediator mediator) {
        this.mediator = mediator;
        // The sampler is null before the surface exists; `onSurfaceCreated` then applies the
        // stored mediator.
        if (sampler != null) {
            sampler.setListener(mediator);
        }
    }

    // The subtitle line to show: the first comes before the surface exists, so it is uploaded by the next frame.
    synchronized void updateBitmap(Bitmap bitmap) {
        pendingBitmap = bitmap;
    }

    /**
     * The swap happens under the lock and the upload outside it. Only the newest bitmap is
     * uploaded; any earlier ones it replaced are skipped.
     */
    private void uploadPendingBitmap() {
        Bitmap bitmap;
        synchronized (this) {
            bitmap = pendingBitmap;
            pendingBitmap = null;
        }
        if (bitmap == null) {
            return;
        }
        // The texture is generated on the first upload and registered as "SUBTITLES" only that
        // once.
        if (subtitlesTexture == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            subtitlesTexture = ids[0];
            textures.register("SUBTITLES", subtitlesTexture, GLES20.GL_TEXTURE_2D);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, subtitlesTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Each upload replaces level 0 of the texture with the whole bitmap.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    // Idempotent: GL objects are released on the GL thread (now if called there, else when it shuts down).
    void shutdown() {
        // A second call returns at once.
        if (shutdown) {
            return;
        }
        shutdown = true;
        // Off the GL thread, the release waits for `onRendererShutdown`.
        if (Thread.currentThread() == glThread) {
            releaseGl();
        }
        // Without a binder (no surface was ever created), the media is closed here directly.
        if (binder != null) {
            binder.close();
        } else {
            media.close();
        }
    }

    private void releaseGl() {
        if (sampler != null) {
            sampler.releaseFramebuffer();
            sampler = null;
        }
        if (subtitlesTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{subtitlesTexture}, 0);
            subtitlesTexture = 0;
        }
    }

    void restoreHeading(float[] headingCorrection) {
        // A restored heading overrides the re-centring that the first frame would otherwise do.
        alignOnStart = false;
        headPose.setMatrix(headingCorrection);
    }

    /**
     * Also restores the head view the correction was measured against.
     */
    void restoreHeadingWithReference(float[] headingCorrection, float[] headViewReference) {
        alignOnStart = false;
        headPose.setMatrices(headingCorrection, headViewReference);
    }

    // The heading correction, carried to the next theater by MovieSwitcher.
    float[] getHeadingCorrection() {
        return headPose.copyMatrix();
    }

    // The last head view, the reference the heading correction was taken against.
    float[] getHeadViewReference() {
        // A copy, so the caller cannot change the renderer's buffer.
        return headView.clone();
    }

    // Re-centres the screen in front of the head on the next frame.
    void onPause() {
        headPose.setPaused(true);
    }

    /**
     * The tracker restarts every time. The media auto-plays only if `pause` hasn't set `paused`
     * and "auto_play_movie" is on.
     */
    void onStart(boolean restart) {
        if (tracker.isPresent()) {
            tracker.get().start();
        }
        if (!paused && storage.getConfigItem("auto_play_movie").getBoolean()) {
            media.start();
        }
    }

    void onStop(boolean stopMedia) {
        if (tracker.isPresent()) {
            tracker.get().stop();
        }
        // The tracker always stops; the media pauses only when asked to.
        if (stopMedia) {
            media.pause();
        }
    }

    public void setProgress(float progress) {
        // Ignored before the surface exists, since the binder is still null.
        if (binder != null) {
            binder.setActivation(progress);
        }
    }

    // Called on the GL thread.
    public void invertStereo() {
        invertStereo = !invertStereo;
    }

    // Called on the GL thread: while locked, the objects drawn with the controls view follow the head.
    public void toggleViewLock() {
        viewLocked = !viewLocked;
    }

    public void setOverlayVisible(boolean visible) {
        FramebufferSampler picking = sampler;
        // A target is set only when the overlay is visible and picking exists. Otherwise null
        // clears the activated model.
        SceneObject target = visible && picking != null ? (SceneObject) picking.getCurrentTargetOptional().orNull() : null;
        if (binder != null) {
            binder.setActivatedModel(target);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause(boolean byUser) {
        // Set before pausing the media, so a later `onStart` won't auto-play.
        paused = true;
        media.pause();
    }

    public void resume(boolean byUser) {
        paused = false;
        media.start();
    }

    public boolean isVideoPlaying() {
        // False before the surface exists.
        return binder != null && binder.isPlaying();
    }
}
