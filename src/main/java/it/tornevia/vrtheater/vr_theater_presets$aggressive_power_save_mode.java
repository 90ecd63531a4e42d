/*
 * Applies the strongest power saving preset to an InfoStorage: five options change, then the
 * storage is saved.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

import it.tornevia.lib.configuration.InfoStorage;

// the lightest of everything: empty theater, plain stereo, no lens correction, low textures; then saved
public final class vr_theater_presets$aggressive_power_save_mode extends AFunction {

    public static Object invokeStatic(Object info_storage) {
        // Any argument that is not an InfoStorage fails here with ClassCastException before any
        // option changes.
        InfoStorage storage = (InfoStorage) info_storage;
        storage.changeConfigValueForKey(OptionsConsts.TEXTURES_QUALITY, OptionsConsts.TEXTURES_QUALITY_MEDIUM);
        storage.changeConfigValueForKey(OptionsConsts.TEXTURE_FILTERING_QUALITY, OptionsConsts.TEXTURE_FILTERING_QUALITY_LOW);
        storage.changeConfigValueForKey(OptionsConsts.DISTORTION_CORRECTION, Boolean.FALSE);
        storage.changeConfigValueForKey(OptionsConsts.THEATER_TYPE, OptionsConsts.VOID_ENV);
        storage.changeConfigValueForKey(OptionsConsts.AUDIO_MODE, OptionsConsts.AUDIO_MODE_STEREO);
        // save() is the last call, so it runs after all five changes; the function always returns
        // null.
        storage.save();
        return null;
    }

    @Override
    public Object invoke(Object info_storage) {
        return invokeStatic(info_storage);
    }
}
