/*
 * Forwards changes of the anisotropic filtering option to
 * change-anisotropic-filtering-level-status in the vr-theater-constrains namespace, passing the
 * storage and the new item. The old item is not used. The function is reached through a Var whose
 * root value is fetched on each update, so redefining it in that namespace changes what existing
 * instances do.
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

public final class AnisotropicFilteringConstraint implements InfoStorageConstraint, IObj {

/**
 * The function only has to be defined by the time the first update arrives; invoking it while the
 * Var is unbound throws.
 */
final public static Var changeAnisotropicFilteringLevelStatus = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "change-anisotropic-filtering-level-status");
final IPersistentMap __meta;

public AnisotropicFilteringConstraint() {
	this(null);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	((IFn)(changeAnisotropicFilteringLevelStatus.getRawRoot())).invoke(cfg, newItem);
}

@Override
public IObj withMeta(IPersistentMap meta) {
	return new AnisotropicFilteringConstraint(meta);
}

public AnisotropicFilteringConstraint(IPersistentMap __meta) {
	this.__meta = __meta;
}

}
