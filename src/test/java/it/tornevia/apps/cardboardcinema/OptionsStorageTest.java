/*
 * Tests the saved options as the app loads them, building each storage through
 * VRTheaterStorageTest.loadStorage. Every test takes a fresh InfoStorage, so a value survives only
 * if one storage saves it and a later one loads it from the same SettingsStore. The tests cover a
 * change surviving a save, malformed or unknown stored entries falling back to template defaults,
 * a reset to defaults, and invalid changes raising IllegalArgumentException while leaving the old
 * value in place.
 */
package it.tornevia.apps.cardboardcinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import it.tornevia.lib.configuration.InfoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.SettingsStore;

// Options storage: saved and loaded again, bad stored data dropped, reset, invalid values rejected.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsStorageTest {
    /**
     * Application context, which lets a test write raw text straight into the SettingsStore that
     * loadStorage reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // as CardboardTheaterApp.loadStorage builds and loads it (buildOptions' map, no cubemap downloaded)
    private InfoStorage loadStorage() {
        // 16 is the maximum anisotropy. The validator rejects every cubemap and the selector does
        // nothing, so no cubemap choice here can ever become valid.
        return VRTheaterStorageTest.loadStorage(16, data -> false, () -> { });
    }

    @Test
    public void changeSavedIsLoadedByANewStorage() {
        InfoStorage first = loadStorage();
        // The default holds at the start, so nothing saved earlier has changed audio_buffer.
        assertEquals(350, first.getConfigItem("audio_buffer").getInteger());
        first.changeConfigValueForKey("audio_buffer", 500);
        first.changeConfigValueForKey("audio_mode", "audio_mode_stereo");
        first.changeConfigValueForKey("show_thumbnails", false);
        // save writes all three changes at once. Without it, the second storage would load the
        // defaults again.
        first.save();

        InfoStorage second = loadStorage();
        assertEquals(500, second.getConfigItem("audio_buffer").getInteger());
        assertEquals("audio_mode_stereo", second.getConfigItem("audio_mode").getString());
        assertFalse(second.getConfigItem("show_thumbnails").getBoolean());
    }

    @Test
    public void invalidStoredValuesAndUnknownKeysAreDroppedOnLoad() {
        SettingsStore store = new SettingsStore(context);
        // Four known entries, each malformed in its own way: audio_buffer holds a string,
        // audio_mode lists only the choice "x", show_thumbnails is a bare value rather than a map,
        // and stereo_width holds true. One key is unknown. The asserts below show the value each
        // known entry ends up with after load.
        store.saveRawOptions("{\"audio_buffer\" {:name \"b\" :value \"loud\"}"
                + " \"audio_mode\" {:name \"m\" :value {:type :exclusive :options [{:name \"x\" :option \"x\"}] :selected \"x\"}}"
                + " \"no_such_option\" {:name \"n\" :value true} \"show_thumbnails\" false"
                + " \"stereo_width\" {:name \"w\" :value true}}");
        InfoStorage storage = loadStorage();
        assertEquals(350, storage.getConfigItem("audio_buffer").getInteger());
        assertEquals("audio_mode_native_hrtf", storage.getConfigItem("audio_mode").getString());
        assertTrue(storage.getConfigItem("show_thumbnails").getBoolean());
        assertTrue(storage.getConfigItem("stereo_width").getBoolean());
        // Saving writes only the options the storage knows, so the unknown key is gone from the
        // raw text.
        storage.save();
        assertFalse(store.loadRawOptions().contains("no_such_option"));

        // Text that cannot be parsed at all still loads, and every option comes back at its
        // default.
        store.saveRawOptions("not edn {");
        assertEquals(350, loadStorage().getConfigItem("audio_buffer").getInteger());
    }

    @Test
    public void resetRestoresTheDefaults() {
        InfoStorage storage = loadStorage();
        storage.changeConfigValueForKey("audio_buffer", 1000);
        // resetDefaults puts back the template value over a change that was never saved.
        storage.resetDefaults();
        assertEquals(350, storage.getConfigItem("audio_buffer").getInteger());
        // The default item keeps its value as a Long, while getInteger returns the int form.
        assertEquals(350L, storage.getDefaultItem("audio_buffer").getValue());
    }

    @Test
    public void valuesOutOfRangeChoicesOrTypeAreRejected() {
        InfoStorage storage = loadStorage();
        // Each pair should be refused: a number outside audio_buffer's range, a string where a
        // number is expected, a choice audio_mode does not list, and a long given to stereo_width
        // and to subtitles_quad_distance.
        Object[][] rejected = {{"audio_buffer", 5000L}, {"audio_buffer", "500"}, {"audio_mode", "audio_mode_loud"},
                {"stereo_width", 1L}, {"subtitles_quad_distance", 1L}};
        for (Object[] change : rejected) {
            try {
                storage.changeConfigValueForKey((String) change[0], change[1]);
                // fail throws an AssertionError, which the IllegalArgumentException catch does not
                // take, so a value that gets accepted ends the test.
                fail("accepted " + change[0] + " = " + change[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
        // A refused change leaves the earlier value in place.
        assertEquals(350, storage.getConfigItem("audio_buffer").getInteger());
        assertEquals("audio_mode_native_hrtf", storage.getConfigItem("audio_mode").getString());
    }
}
