/*
 * Forwards seek bar visibility changes to handle-seek-bar-visibility-change in
 * vr-theater-constrains. Unlike the audio mode and anisotropy constraints, it passes the old item
 * as well as the storage and the new item.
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

public final class SeekBarVisibilityConstraint implements InfoStorageConstraint, IObj {

/**
 * Read by root value on each update, so a redefinition of the handler applies to existing
 * instances.
 */
final public static Var handleSeekBarVisibilityChange = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-seek-bar-visibility-change");
final IPersistentMap __meta;

public SeekBarVisibilityConstraint() {
	this(null);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	((IFn)(handleSeekBarVisibilityChange.getRawRoot())).invoke(cfg, oldItem, newItem);
}

@Override
public IObj withMeta(IPersistentMap meta){
	return new SeekBarVisibilityConstraint(meta);
}

public SeekBarVisibilityConstraint(IPersistentMap __meta) {
	this.__meta = __meta;
}

}
