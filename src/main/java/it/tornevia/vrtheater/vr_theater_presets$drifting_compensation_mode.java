/*
 * Preset that sets the orientation provider to APACHA1 and turns asynchronous reprojection on,
 * then saves the storage and returns null.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

import it.tornevia.lib.configuration.InfoStorage;

// the improved sensor fusion against drifting, with asynchronous reprojection; then saved
public final class vr_theater_presets$drifting_compensation_mode extends AFunction {

    public static Object invokeStatic(Object info_storage) {
        InfoStorage storage = (InfoStorage) info_storage;
        storage.changeConfigValueForKey(OptionsConsts.ORIENTATION_PROVIDER, OptionsConsts.APACHA1);
        storage.changeConfigValueForKey(OptionsConsts.ASYNC_REPROJECTION_ENABLED, Boolean.TRUE);
        // Saving follows both changes, so an exception from either change stops the save.
        storage.save();
        return null;
    }

    @Override
    public Object invoke(Object info_storage) {
        return invokeStatic(info_storage);
    }
}
