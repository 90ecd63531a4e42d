/*
 * Forwards thumbnail visibility changes to handle-thumbnails-visibility-change in
 * vr-theater-constrains, passing the storage together with the old and new items.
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

public final class ThumbnailsConstraint implements InfoStorageConstraint, IObj {

/**
 * Resolved when the class loads and read by root value on each update, so redefinitions of the
 * handler apply to existing instances.
 */
final public static Var handleThumbnailsVisibilityChange = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-thumbnails-visibility-change");
final IPersistentMap __meta;

public ThumbnailsConstraint() {
	this(null);
}

@Override
public IPersistentMap meta() {
	return __meta;
}

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	((IFn)(handleThumbnailsVisibilityChange.getRawRoot())).invoke(cfg, oldItem, newItem);
}

@Override
public IObj withMeta(IPersistentMap meta) {
	// Returns a new instance holding the given metadata, while this object keeps its own.
	return new ThumbnailsConstraint(meta);
}

public ThumbnailsConstraint(IPersistentMap __meta) {
	this.__meta = __meta;
}

}
