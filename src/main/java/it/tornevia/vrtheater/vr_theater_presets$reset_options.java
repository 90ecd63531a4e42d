/*
 * Restores every option of the storage through resetDefaults, then saves and returns null.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

import it.tornevia.lib.configuration.InfoStorage;

// every option back to its default; then saved
public final class vr_theater_presets$reset_options extends AFunction {

    public static Object invokeStatic(Object info_storage) {
        InfoStorage storage = (InfoStorage) info_storage;
        storage.resetDefaults();
        // The save follows the reset, so it sees the restored values.
        storage.save();
        return null;
    }

    @Override
    public Object invoke(Object info_storage) {
        return invokeStatic(info_storage);
    }
}
