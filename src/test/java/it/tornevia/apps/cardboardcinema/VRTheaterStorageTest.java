/*
 * Tests the options storage as VRTheaterStorage builds it from a Clojure-keyword options map, a
 * SettingsStore and a string provider. The static loadStorage, shared with OptionsStorageTest,
 * creates the storage and loads it. The instance overload adds a validator that accepts only the
 * data "ok" and counts selector calls. The tests check the template's sections and typed defaults,
 * constraints that hide, show or force other items, and the cubemap theater depending on a valid
 * cubemap, including after a reload.
 */
package it.tornevia.apps.cardboardcinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import clojure.lang.Keyword;

import it.tornevia.lib.configuration.CubemapSelectorInvoker;
import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.CubemapValidator;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.vrtheater.config.VRTheaterStorage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.SettingsStore;

// The options storage as CardboardTheaterApp.loadStorage builds it: template defaults, constraints, cubemap checks.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VRTheaterStorageTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 every time.
     */
    int selectorCalls;

    // the same calls as loadStorage, with the options map of buildOptions
    static InfoStorage loadStorage(Object maxAnisotropy, CubemapValidator validator, CubemapSelectorInvoker invoker) {
        Context ctx = RuntimeEnvironment.getApplication();
        // A raw map keyed by Clojure keywords, the form that createVRTheaterStorage reads its
        // options from.
        Map options = new HashMap();
        options.put(Keyword.intern("show-debug-options"), false);
        options.put(Keyword.intern("hide-cardboard-gear"), false);
        options.put(Keyword.intern("max-anisotropic-filter"), maxAnisotropy);
        options.put(Keyword.intern("cubemap-validator"), validator);
        options.put(Keyword.intern("cubemap-selector-invoker"), invoker);
        // The SettingsStore holds the saved values, and ContextStringProvider supplies the labels
        // from the app's resources.
        InfoStorage storage = VRTheaterStorage.createVRTheaterStorage(new SettingsStore(ctx), new ContextStringProvider(ctx), options);
        // load has to follow creation: it reads the saved values and applies the constraints
        // before any item is read.
        storage.load();
        return storage;
    }

    // a cubemap is valid when its data is "ok"; the selector's calls are counted
    InfoStorage loadStorage(float maxAnisotropy) {
        // The float is boxed as a Float for the Object parameter.
        return loadStorage(maxAnisotropy, data -> "ok".equals(data), () -> selectorCalls++);
    }

    @Test
    public void templateGivesLabelledSectionsAndDefaultsOfEachType() {
        InfoStorage storage = loadStorage(16f);
        // Sections come back in template order, by their labels.
        assertEquals(Arrays.asList("Interface", "Controls", "Graphics", "Theater", "Audio", "Browser"), storage.getSections());
        assertTrue(storage.getItemsInSection("Graphics").contains("vr_overlay_opacity"));
        assertEquals("Audio mode", storage.getConfigItem("audio_mode").getName());
        assertTrue(storage.getConfigItem("show_thumbnails").getBoolean());
        assertEquals(350, storage.getConfigItem("audio_buffer").getInteger());
        assertEquals(1.5, storage.getConfigItem("visual_activation_delay").getDouble(), 0.0);
        assertEquals("cardboard", storage.getConfigItem("orientation_provider").getString());
        assertEquals(new HashSet<>(Arrays.asList("TAP", "VISUAL")), storage.getConfigItem("active_control_schemes").getSet());
        assertEquals("", storage.getConfigItem("selected_cubemap").getString());
        assertTrue(storage.getConfigItem("show_cardboard_settings_gear").getBoolean());
        // The debug item stays hidden because show-debug-options is false.
        assertFalse(storage.getConfigItem("debug_ui_remember_format").isVisible());
    }

    @Test
    public void constraintsChangeTheVisibilityOfOtherItems() {
        InfoStorage storage = loadStorage(16f);
        assertTrue(storage.getConfigItem("seek_bar_opacity").isVisible());
        storage.changeConfigValueForKey("seek_bar_show_bar", false);
        // Turning off the seek bar hides both its opacity and its position.
        assertFalse(storage.getConfigItem("seek_bar_opacity").isVisible());
        assertFalse(storage.getConfigItem("seek_bar_position").isVisible());

        assertFalse(storage.getConfigItem("anisotropic_filtering_level").isVisible());
        storage.changeConfigValueForKey("anisotropic_filtering", true);
        assertTrue(storage.getConfigItem("anisotropic_filtering_level").isVisible());
        // Low-quality filtering hides anisotropic filtering and also forces it to false, which
        // hides the level in turn.
        storage.changeConfigValueForKey("texture_filtering_quality", "low_quality_filtering");
        assertFalse(storage.getConfigItem("anisotropic_filtering").isVisible());
        assertFalse(storage.getConfigItem("anisotropic_filtering").getBoolean());
        assertFalse(storage.getConfigItem("anisotropic_filtering_level").isVisible());

        storage.changeConfigValueForKey("audio_mode", "audio_mode_stereo");
        assertFalse(storage.getConfigItem("stereo_width").isVisible());

        // With a maximum anisotropy of 1, the anisotropic option is never shown.
        assertFalse(loadStorage(1f).getConfigItem("anisotropic_filtering").isVisible());
    }

    @Test
    public void cubemapTheaterNeedsAValidCubemap() {
        InfoStorage storage = loadStorage(16f);
        // Without a valid cubemap, the change calls the selector once and the theater type stays
        // as it was.
        storage.changeConfigValueForKey("theater_type", "cubemap_theater");
        assertEquals(1, selectorCalls);
        assertEquals("cardboard_theater", storage.getConfigItem("theater_type").getString());
        assertFalse(storage.getConfigItem("cubemap_yaw_correction").isVisible());

        // the selection comes back as "label:data": a valid one switches to the cubemap theater
        storage.changeConfigValueForKey("selected_cubemap", "Mountains:ok");
        assertEquals("cubemap_theater", storage.getConfigItem("theater_type").getString());
        assertTrue(storage.getConfigItem("cubemap_yaw_correction").isVisible());
        assertFalse(storage.getConfigItem("light_multiplier").isVisible());
        // A valid selection does not call the selector again.
        assertEquals(1, selectorCalls);

        // a stored cubemap that is no longer valid falls back to the theater on load
        ((ConfigurableInfoStorage) storage).changeConfigValueForKey("selected_cubemap", "Mountains:gone", false);
        storage.save();
        // A fresh storage reads the saved values. Its validator rejects "gone", so it falls back
        // to the default theater and clears the selection.
        InfoStorage reloaded = loadStorage(16f);
        assertEquals("cardboard_theater", reloaded.getConfigItem("theater_type").getString());
        assertEquals("", reloaded.getConfigItem("selected_cubemap").getString());
        assertFalse(reloaded.getConfigItem("cubemap_yaw_correction").isVisible());
    }
}
