/*
 * Starts CardboardTheaterActivity under Robolectric and watches what its renderer thread draws.
 * Shadows record GL uniforms, texture binds, clears, draws and texture uploads in static
 * concurrent collections. Tests poll these with waitFor because drawing happens off the main
 * thread. An object is picked by putting its id in the pixel that glReadPixels returns and then
 * sending an Enter key-up. @Before reloads the static storage. @After tears the activity down
 * before clearing the records. Other tests cover cubemap uploads, pause and next-track controls
 * through MovieSwitcher, rotation-vector head tracking, the EGL anisotropy query, the overlay and
 * the saved position.
 */
package it.tornevia.apps.cardboardcinema;

import static it.tornevia.apps.cardboardcinema.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import app.core.ResourceIds;

import com.google.vr.sdk.base.GvrView;

import it.tornevia.apps.cardboardcinema.sections.options.cubemaps.CubemapSelectionActivity;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import playback.PlaybackStore;
import stereo.MediaFormat;
import stereo.MediaList;
import stereo.StereoType;
import stereo.AudioTrackSelection;
import subtitles.SubtitleSettings;

// The theater started as the format screen starts it, drawn by the Cardboard stand-in's GL thread.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TheaterTest.RecordingGLES20.class, TheaterTest.RecordingGLUtils.class})
public class TheaterTest {
    private static final String IMAGE = "file:///android_asset/samples/test_image.png";
    private static final String PANORAMA = "file:///android_asset/samples/test_panorama.png";

    // Robolectric's GLES20 plus a record of the draws, the int uniforms by name and a picking pixel to read back.
    // Each pass is {eye, draws, 1 if drawn with u_Feedback 1 (picking colours)}.
    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        /**
         * Uniform locations are handed out by name on first request, counting up from 1 and
         * ignoring the program. names is the reverse map, and ints keeps the last int set for each
         * uniform name.
         */
        static final Map<String, Integer> locations = new ConcurrentHashMap<>();
        static final Map<Integer, String> names = new ConcurrentHashMap<>();
        static final Map<String, Integer> ints = new ConcurrentHashMap<>();
        // One pass per clear: each eye, and the picking pass.
        static final List<int[]> passes = new CopyOnWriteArrayList<>();
        /**
         * The last glBindTexture call, stored as {target, texture}.
         */
        static volatile int[] lastBound = {0, 0};
        /**
         * The binding that was current when u_Movie was set.
         */
        static volatile int[] movieTexture = {0, 0};
        /**
         * The RGBA pixel that glReadPixels returns. Its first byte carries the object id to pick.
         */
        static volatile byte[] pick = {0, 0, 0, 0};
        /**
         * Counts readbacks, so a test can tell that a read happened after it changed pick.
         */
        static final AtomicInteger reads = new AtomicInteger();

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            // The new location is computed before the mapping is stored, so both size() calls see
            // the same count. For example, the first name gets names[1] and location 1.
            return locations.computeIfAbsent(name, n -> {
                names.put(locations.size() + 1, n);
                return locations.size() + 1;
            });
        }

        @Implementation
        protected static void glUniform1i(int location, int value) {
            // A location never handed out maps to an empty name.
            String name = names.getOrDefault(location, "");
            ints.put(name, value);
            // Marks the pass opened by the latest clear as a picking pass.
            if (name.equals("u_Feedback") && value == 1 && !passes.isEmpty()) {
                passes.get(passes.size() - 1)[2] = 1;
            }
            if (name.equals("u_Movie")) {
                // Keeps a reference to the array, which is safe because glBindTexture always
                // stores a new array.
                movieTexture = lastBound;
            }
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            lastBound = new int[]{target, texture};
        }

        @Implementation
        protected static void glClear(int mask) {
            // Every clear opens a pass {-1, 0, 0}: eye unknown, no draws yet, not picking.
            passes.add(new int[]{-1, 0, 0});
        }

        @Implementation
        protected static void glDrawElements(int mode, int count, int type, int offset) {
            if (!passes.isEmpty()) {
                int[] pass = passes.get(passes.size() - 1);
                // A pass takes the eye from the last u_Eye value set. Draws made before the first
                // clear are not recorded.
                pass[0] = ints.getOrDefault("u_Eye", -1);
                pass[1]++;
            }
        }

        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            ((ByteBuffer) pixels).put(0, pick[0]).put(1, pick[1]).put(2, pick[2]).put(3, pick[3]);
            reads.incrementAndGet();
        }
    }

    // The texture images uploaded through GLUtils, by target.
    @Implements(GLUtils.class)
    public static class RecordingGLUtils {
        /**
         * Targets in upload order. Each cube-map face shows up as its own target.
         */
        static final List<Integer> targets = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            targets.add(target);
        }
    }

    // EGL as on a device: one current context per thread, no making current on no display, and a configuration
    // without Pbuffer support listed first.
    @Implements(EGL14.class)
    public static class DeviceEGL14 extends ShadowEGL14 {
        /**
         * Each thread has its own current display and context, and both start as none.
         */
        static final ThreadLocal<Object[]> current = ThreadLocal.withInitial(() -> new Object[]{EGL14.EGL_NO_DISPLAY, EGL14.EGL_NO_CONTEXT});
        /**
         * Counts binds of a real context on any thread. Releases are not counted.
         */
        static final AtomicInteger madeCurrent = new AtomicInteger();
        /**
         * The first configuration from eglGetConfigs, which cannot back a Pbuffer.
         */
        static volatile EGLConfig windowOnly;

        @Implementation
        protected static boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int offset, int size, int[] count, int countOffset) {
            // Two configurations are taken one at a time from the base chooser. The count it
            // writes is then overwritten with 2.
            eglChooseConfig(display, new int[]{EGL14.EGL_NONE}, 0, configs, offset, 1, count, countOffset);
            eglChooseConfig(display, new int[]{EGL14.EGL_NONE}, 0, configs, offset + 1, 1, count, countOffset);
            windowOnly = configs[offset];
            count[countOffset] = 2;
            return true;
        }

        @Implementation
        protected static EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs, int offset) {
            // Creating a Pbuffer on the first configuration returns no surface, so code that uses
            // configs[0] without checking ends up without an offscreen surface.
            return config == windowOnly ? EGL14.EGL_NO_SURFACE : ShadowEGL14.eglCreatePbufferSurface(display, config, attribs, offset);
        }

        @Implementation
        protected static EGLDisplay eglGetCurrentDisplay() {
            return (EGLDisplay) current.get()[0];
        }

        @Implementation
        protected static EGLContext eglGetCurrentContext() {
            return (EGLContext) current.get()[1];
        }

        @Implementation
        protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            if (display == EGL14.EGL_NO_DISPLAY) {
                return false;
            }
            // Releasing with no context also clears the display, so eglGetCurrentDisplay stays
            // consistent with eglGetCurrentContext.
            current.set(new Object[]{context == EGL14.EGL_NO_CONTEXT ? EGL14.EGL_NO_DISPLAY : display, context});
            if (context != EGL14.EGL_NO_CONTEXT) {
                madeCurrent.incrementAndGet();
            }
            return true;
        }
    }

    // Set by start, so @After can tear down a theater that a test left running.
    private ActivityController<CardboardTheaterActivity> controller;

    // The storage is static: a fresh start of the app loads it from its (here new) settings file.
    @Before
    public void loadStorage() {
        ((CardboardTheaterApp) RuntimeEnvironment.getApplication()).loadStorage();
    }

    @After
    public void stopTheater() {
        // The GL thread ends on pause: clear its records only after, so none leaks into the next test.
        if (controller != null) {
            // pause, stop and destroy run the activity's full shutdown.
            controller.pause().stop().destroy();
        }
        // locations, names and reads are left as they are: uniform ids stay consistent across
        // tests, and reads is only compared with its own earlier count.
        RecordingGLES20.passes.clear();
        RecordingGLES20.ints.clear();
        RecordingGLES20.pick = new byte[]{0, 0, 0, 0};
        RecordingGLUtils.targets.clear();
    }

    // One 16:9 image format with the given stereo type, over a list whose index picks the current
    // item.
    private static SceneParameters parameters(String stereo, List<String> items, int index) {
        MediaFormat item = MediaFormat.image(new StereoType(stereo), new DefaultAspectRatio(16, 9, false));
        return new SceneParameters(item, MediaList.of(items, index), AudioTrackSelection.none(), SubtitleSettings.none());
    }

    // As the format screen's Play starts it.
    private CardboardTheaterActivity start(SceneParameters parameters) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardboardTheaterActivity.class);
        // Playback starts at time 0.
        intent.putExtra("MEDIA_TIME", 0L);
        intent.putExtra("scene_parameters", parameters);
        controller = Robolectric.buildActivity(CardboardTheaterActivity.class, intent).setup();
        return controller.get();
    }

    // The scene the theater's script builds for these parameters.
    private static LuaScriptRunner scene(SceneParameters parameters) {
        // A separate runner from the activity's own. Tests rely on it building the same objects in
        // the same order from the same parameters.
        LuaScriptRunner lua = LuaConfigLoader.create(RuntimeEnvironment.getApplication());
        LuaConfigLoader.createSceneWithParameters(lua, parameters);
        return lua;
    }

    // The scene object's id: its 1-based place in the scene.
    private static int objectId(LuaScriptRunner lua, String name) {
        // Object ids count up from 1, following the script's objects array.
        for (int i = 1; ; i++) {
            if (name.equals(lua.getString(lua, "current.scene.objects[" + i + "].name"))) {
                return i;
            }
        }
    }

    private void lookAtAndTap(CardboardTheaterActivity activity, int id) throws InterruptedException {
        // The count is taken before the new pick is set.
        int reads = RecordingGLES20.reads.get();
        RecordingGLES20.pick = new byte[]{(byte) id, (byte) 128, (byte) 128, (byte) 255};
        // Waiting for two more reads guarantees at least one whole readback ran after the new
        // pick. The first read may have begun before the change.
        waitFor(() -> RecordingGLES20.reads.get() >= reads + 2);
        // The key-up acts as a tap on the object that was read back.
        activity.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs the main-thread work the tap posted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawsEveryVisibleObjectForBothEyesWithTheSideBySidePictureOnTheScreen() throws Exception {
        SceneParameters parameters = parameters("SBS", Arrays.asList(IMAGE), 0);
        CardboardTheaterActivity activity = start(parameters);
        LuaScriptRunner lua = scene(parameters);
        int drawn = lua.getArrayLength(lua, "current.scene.objects") - 1; // the subtitles are hidden

        // Waits for a right-eye pass (eye 1) that draws every visible object, then checks that the
        // left eye (eye 0) got one too.
        waitFor(() -> RecordingGLES20.passes.stream().anyMatch(p -> p[0] == 1 && p[1] == drawn));
        assertTrue(RecordingGLES20.passes.stream().anyMatch(p -> p[0] == 0 && p[1] == drawn));
        // For the SBS parameters, the stereo-mode uniform was last set to 1.
        assertEquals(1, (int) RecordingGLES20.ints.get("u_StereoMode"));
        int texture = activity.getSession().getMedia().getTextureId();
        // When u_Movie was set, the bound texture was the session's media texture as a 2D target.
        assertEquals(GLES20.GL_TEXTURE_2D, RecordingGLES20.movieTexture[0]);
        assertEquals(texture, RecordingGLES20.movieTexture[1]);

        // After a picking pass the eyes draw the picture again, not the picking colours.
        waitFor(() -> RecordingGLES20.passes.stream().anyMatch(p -> p[2] == 1));
        // Passes are stored as separate arrays, so the first picking pass can be found again by
        // reference.
        int[] picking = RecordingGLES20.passes.stream().filter(p -> p[2] == 1).findFirst().get();
        // dropWhile skips the passes before the picking one. The picking pass itself is excluded
        // by p[2] == 0, so the match has to be a later, normal eye pass.
        waitFor(() -> RecordingGLES20.passes.stream().dropWhile(p -> p != picking).anyMatch(p -> p[1] == drawn && p[2] == 0));
    }

    @Test
    public void theChosenCubemapEnvironmentUploadsItsSixFaces() throws Exception {
        CubemapSelectionActivity selector = Robolectric.buildActivity(CubemapSelectionActivity.class).setup().get();
        ListView environments = selector.findViewById(ResourceIds.cubemap_list);
        // Position 0 is the bundled environment.
        environments.performItemClick(null, 0, 0); // the bundled one
        // The selector finishes after returning the chosen cubemap as its result.
        waitFor(selector::isFinishing);
        String cubemap = shadowOf(selector).getResultIntent().getStringExtra("cubemap");
        // As the options store the choice: "label:data".
        CardboardTheaterApp.getStorage().changeConfigValueForKey("selected_cubemap",
                CubemapSelectionActivity.CubemapEntry.decode(cubemap).description + ":" + cubemap);
        // The order matters. As VRTheaterStorageTest shows, theater_type switches to the cubemap
        // theater only once a valid cubemap is selected.
        CardboardTheaterApp.getStorage().changeConfigValueForKey("theater_type", "cubemap_theater");

        start(parameters("mono", Arrays.asList(IMAGE), 0));
        // The six face targets run consecutively from POSITIVE_X to NEGATIVE_Z, so six distinct
        // targets in that range means every face was uploaded.
        waitFor(() -> RecordingGLUtils.targets.stream().filter(t -> t >= GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X
                && t <= GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_Z).distinct().count() == 6);
    }

    @Test
    public void pauseControlPausesAndNextTrackRestartsTheTheaterThroughMovieSwitcher() throws Exception {
        SceneParameters parameters = parameters("SBS", Arrays.asList(IMAGE, PANORAMA), 0);
        CardboardTheaterActivity activity = start(parameters);
        Renderer renderer = activity.getSession().getViewRenderer();
        LuaScriptRunner lua = scene(parameters);

        // The pause object's id, found in the script's scene, picks it in the renderer's readback.
        lookAtAndTap(activity, objectId(lua, "pause"));
        assertTrue(renderer.isPaused());

        lookAtAndTap(activity, objectId(lua, "next"));
        // The next-track tap starts MovieSwitcher through posted work, so the test waits for the
        // started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent switchIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSwitcher.class.getName(), switchIntent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // create alone is enough, because MovieSwitcher starts the theater and finishes itself
        // during onCreate.
        MovieSwitcher switcher = Robolectric.buildActivity(MovieSwitcher.class, switchIntent).create().get();
        Intent restart = shadowOf(switcher).getNextStartedActivity();
        assertEquals(CardboardTheaterActivity.class.getName(), restart.getComponent().getClassName());
        SceneParameters next = (SceneParameters) restart.getSerializableExtra("scene_parameters");
        // The list moved from index 0 to index 1, the panorama.
        assertEquals(PANORAMA, next.getPlaybackSettings().current());
        assertFalse(next.getSubtitleSettings().shouldShowSubtitles());
        // The heading correction has 16 floats, the same length as the head view compared in the
        // rotation test.
        assertEquals(16, restart.getFloatArrayExtra("heading_correction").length);
        assertTrue(switcher.isFinishing());
    }

    @Test
    public void rotationVectorEventTurnsTheHeadPose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registers a rotation-vector sensor so the selected orientation provider has one to
        // listen to.
        Sensor rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotationVector);
        // Chooses the "apacha1" provider, the one the test expects to follow the rotation vector.
        CardboardTheaterApp.getStorage().changeConfigValueForKey("orientation_provider", "apacha1");
        try {
            Renderer renderer = start(parameters("mono", Arrays.asList(IMAGE), 0)).getSession().getViewRenderer();
            float[] before = renderer.getHeadViewReference();
            // A quarter turn about the vertical axis.
            float s = (float) Math.sin(Math.PI / 4);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotationVector)
                    .setTimestamp(1L).setValues(new float[]{0f, 0f, s, (float) Math.cos(Math.PI / 4)}).build());
            waitFor(() -> {
                float[] after = renderer.getHeadViewReference();
                float change = 0f;
                for (int i = 0; i < 16; i++) {
                    change = Math.max(change, Math.abs(after[i] - before[i]));
                }
                // A quarter turn moves some rotation entries by about 1 (cos 0° = 1 becomes cos
                // 90° = 0), well above 0.5.
                return change > 0.5f;
            });
        } finally {
            // The storage is static and shared, so the provider is set back even when the test
            // fails.
            CardboardTheaterApp.getStorage().changeConfigValueForKey("orientation_provider", "cardboard");
        }
    }

    // The start asks the GPU's anisotropy on the main thread, where no EGL context is current.
    @Test
    @Config(shadows = DeviceEGL14.class)
    public void anisotropyQueryOpensAnOffscreenContextAndLeavesNoneCurrent() {
        // Loading the storage runs the anisotropy query. It must make exactly one context current,
        // then release it, leaving the main thread with no context.
        int before = DeviceEGL14.madeCurrent.get();
        ((CardboardTheaterApp) RuntimeEnvironment.getApplication()).loadStorage();
        assertEquals(before + 1, DeviceEGL14.madeCurrent.get());
        assertEquals(EGL14.EGL_NO_CONTEXT, EGL14.eglGetCurrentContext());
    }

    // The Cardboard view's alignment marker and back button, as the overlay options set them, hidden and shown again.
    @Test
    public void overlayHidesTheAlignmentMarkerWhenTheGuideIsOff() {
        // A bare GvrView with two child views carrying the Cardboard ids that OverlayController
        // looks up.
        GvrView view = new GvrView(RuntimeEnvironment.getApplication());
        View marker = new View(RuntimeEnvironment.getApplication());
        marker.setId(com.google.vr.cardboard.R.id.ui_alignment_marker);
        view.addView(marker);
        ImageButton back = new ImageButton(RuntimeEnvironment.getApplication());
        back.setId(com.google.vr.cardboard.R.id.ui_back_button);
        view.addView(back);
        OverlayController overlay = new OverlayController(view);
        // With both flags false, the marker and the back button become INVISIBLE rather than GONE.
        overlay.updateOverlay(50, false, false);
        assertEquals(View.INVISIBLE, marker.getVisibility());
        assertEquals(View.INVISIBLE, back.getVisibility());
        overlay.updateOverlay(50, true, true);
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void positionIsSavedWhenTheTheaterStops() {
        start(parameters("mono", Arrays.asList(IMAGE), 0));
        // The full shutdown saves the position. Clearing controller stops @After from tearing the
        // activity down a second time.
        controller.pause().stop().destroy();
        controller = null;
        // -1 would mean nothing was saved. 0 is the MEDIA_TIME the theater started from.
        assertEquals(0L, PlaybackStore.getLastPosition(RuntimeEnvironment.getApplication(), IMAGE, -1L));
    }
}
