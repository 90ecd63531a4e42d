/*
 * Tests the Lua runner built by LuaConfigLoader.create and by LuaScriptRunner directly. The
 * script's cardboardtheater library reads and writes the static storage from
 * CardboardTheaterApp.getStorage, and its file copy releases its descriptors. Parse errors and
 * errors raised inside create_scene_with_parameters reach the Java caller with their message kept.
 */
package it.tornevia.apps.cardboardcinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stereo.MediaFormat;
import stereo.MediaList;
import stereo.StereoType;
import stereo.AudioTrackSelection;
import subtitles.SubtitleSettings;

// The theater's scene script as LuaConfigLoader loads it: its library reaches the options, its errors reach the caller.
@RunWith(RobolectricTestRunner.class)
public class SceneScriptTest {
    @Test
    public void sceneOptionsReachTheStorage() {
        // The runner exposes the library functions under the cardboardtheater table.
        LuaScriptRunner lua = LuaConfigLoader.create(RuntimeEnvironment.getApplication());
        InfoStorage storage = CardboardTheaterApp.getStorage();
        boolean loop = storage.getConfigItem("loop_movie").getBoolean();
        // get_option returns the storage's current boolean, which compares equal to the Java
        // Boolean.
        assertEquals(loop, lua.callFunction(lua, "cardboardtheater.get_option", "loop_movie"));

        LuaValue setOption = lua.getValue(lua, "cardboardtheater.set_option");
        // set_option with a value writes it to the shared storage at once.
        setOption.call(LuaValue.valueOf("loop_movie"), LuaValue.valueOf(!loop));
        assertEquals(!loop, storage.getConfigItem("loop_movie").getBoolean());
        // With nil, the option goes back to the value it had before the test flipped it.
        setOption.call(LuaValue.valueOf("loop_movie"), LuaValue.NIL);
        assertEquals(loop, storage.getConfigItem("loop_movie").getBoolean());
    }

    // Each copy closes the asset and the file it writes: the process's open files don't grow with the copies.
    @Test
    public void internalCopyOfAnAssetClosesItsFiles() {
        LuaScriptRunner lua = LuaConfigLoader.create(RuntimeEnvironment.getApplication());
        LuaValue copy = lua.getValue(lua, "cardboardtheater.get_internal_copy");
        // On Linux, /proc/self/fd has one entry for each descriptor the process has open.
        File openFiles = new File("/proc/self/fd");
        int before = openFiles.list().length;
        for (int i = 0; i < 20; i++) {
            // Each call returns the path of a regular file holding the copied asset.
            assertTrue(new File(copy.call(LuaValue.valueOf("shaders/screen.frag")).tojstring()).isFile());
        }
        // The test allows up to 9 extra descriptors for unrelated opens. Twenty copies that each
        // leaked even one descriptor would add 20 or more.
        assertTrue(openFiles.list().length < before + 10);
    }

    @Test
    public void sceneScriptErrorsAreReportedWithLuasMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test starts from the app's base script, so the appended code runs after the script's
        // own definitions.
        String script = CardboardTheaterApp.readAssetText(app, "scripts/baseconfig.lua");
        try {
            // The appended function is never closed, so the chunk fails to parse inside the
            // constructor.
            new LuaScriptRunner(app, script + "\nfunction broken(");
            // AssertionError is not a RuntimeException, so it escapes the catch below.
            throw new AssertionError("a syntax error must be reported");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("Error parsing"));
        }
        // This definition comes later in the chunk, so it replaces the script's own
        // create_scene_with_parameters.
        LuaScriptRunner lua = new LuaScriptRunner(app, script + "\nfunction create_scene_with_parameters(p) error('no screen here') end");
        // A mono 16:9 image, a single-item list, no audio track and no subtitles.
        SceneParameters parameters = new SceneParameters(MediaFormat.image(new StereoType("mono"), new DefaultAspectRatio(16, 9, false)),
                MediaList.single("file:///android_asset/samples/test_image.png"), AudioTrackSelection.none(), SubtitleSettings.none());
        try {
            // The Lua error comes back unwrapped as a LuaError, and its message keeps the script's
            // text.
            LuaConfigLoader.createSceneWithParameters(lua, parameters);
            throw new AssertionError("the scene's error must be reported");
        } catch (LuaError e) {
            assertTrue(e.getMessage().contains("no screen here"));
        }
    }
}
