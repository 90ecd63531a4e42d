/*
 * Forwards audio mode changes to handle-audio-mode-change in vr-theater-constrains, passing the
 * storage and the new item and ignoring the old item. The object holds only its metadata.
 */
package it.tornevia.vrtheater;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageConstraint;
import it.tornevia.lib.configuration.UpdatableConfigItem;

public final class AudioModeConstraint implements InfoStorageConstraint, IObj {

/**
 * Looked up when the class loads and read by root value on each update, so existing instances pick
 * up later redefinitions of the handler.
 */
final public static Var handleAudioModeChange = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-audio-mode-change");
final IPersistentMap __meta;

public AudioModeConstraint() {
	this(null);
}

@Override
public IPersistentMap meta() {
	return __meta;
}

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	((IFn)(handleAudioModeChange.getRawRoot())).invoke(cfg, newItem);
}

@Override
public IObj withMeta(IPersistentMap meta) {
	// Returns a fresh instance carrying the given metadata, leaving this one unchanged.
	return new AudioModeConstraint(meta);
}

public AudioModeConstraint(IPersistentMap __meta) {
	this.__meta = __meta;
}

}
