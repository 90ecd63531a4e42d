/*
 * Preset that raises texture quality and texture filtering quality to their high values and turns
 * distortion correction on, then saves and returns null.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

import it.tornevia.lib.configuration.InfoStorage;

// best textures, filtering and lens correction; then saved
public final class vr_theater_presets$high_performances_mode extends AFunction {

    public static Object invokeStatic(Object info_storage) {
        // The option changes run one by one, in this order, before the single save.
        InfoStorage storage = (InfoStorage) info_storage;
        storage.changeConfigValueForKey(OptionsConsts.TEXTURES_QUALITY, OptionsConsts.TEXTURES_QUALITY_HIGH);
        storage.changeConfigValueForKey(OptionsConsts.TEXTURE_FILTERING_QUALITY, OptionsConsts.TEXTURE_FILTERING_QUALITY_HIGH);
        storage.changeConfigValueForKey(OptionsConsts.DISTORTION_CORRECTION, Boolean.TRUE);
        storage.save();
        return null;
    }

    @Override
    public Object invoke(Object info_storage) {
        return invokeStatic(info_storage);
    }
}
