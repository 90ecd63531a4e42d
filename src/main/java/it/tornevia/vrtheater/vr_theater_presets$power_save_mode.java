/*
 * Preset that sets texture quality and texture filtering quality to their medium values, then
 * saves; every other option keeps its value.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

import it.tornevia.lib.configuration.InfoStorage;

// lighter textures and filtering, then saved
public final class vr_theater_presets$power_save_mode extends AFunction {

    public static Object invokeStatic(Object info_storage) {
        InfoStorage storage = (InfoStorage) info_storage;
        storage.changeConfigValueForKey(OptionsConsts.TEXTURES_QUALITY, OptionsConsts.TEXTURES_QUALITY_MEDIUM);
        storage.changeConfigValueForKey(OptionsConsts.TEXTURE_FILTERING_QUALITY, OptionsConsts.TEXTURE_FILTERING_QUALITY_MEDIUM);
        // The save comes after both changes; the function returns null.
        storage.save();
        return null;
    }

    @Override
    public Object invoke(Object info_storage) {
        return invokeStatic(info_storage);
    }
}
