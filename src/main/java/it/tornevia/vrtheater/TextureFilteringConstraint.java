/*
 * Reacts to texture filtering quality changes by calling change-anisotropy-status with the new
 * quality string. The call happens only when anisotropic filtering was reported as supported and
 * the quality string differs from the old one. The support flag is fixed at construction and kept
 * across withMeta copies.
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

public final class TextureFilteringConstraint implements InfoStorageConstraint, IObj {

final public static Var changeAnisotropyStatus = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "change-anisotropy-status");
final public static Var notEquals = RT.var("clojure.core", "not=");
final IPersistentMap __meta;
/**
 * Follows Clojure truthiness: null and Boolean.FALSE mean unsupported, and any other value, even
 * one that is not a Boolean, means supported.
 */
Object anisotropicFilterSupported;

public TextureFilteringConstraint(Object anisotropicFilterSupported) {
	this(null, anisotropicFilterSupported);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	// only react when anisotropic filtering is supported and the quality actually changed
	Object changed;
	Object supported = this.anisotropicFilterSupported;
	if (((supported != null) && (supported != Boolean.FALSE))) {
		Object previousValue = oldItem.getString();
		Object newValue = newItem.getString();
		// not= compares by value. Example: old value A and new value B give true and trigger the
		// update, while picking A again after A gives false and does nothing.
		changed = ((IFn)(notEquals.getRawRoot())).invoke(previousValue, newValue);
	}
	else {
		// Reusing the falsy support flag as the result keeps the second test false, so nothing is
		// updated and neither item's string is read.
		changed = supported;
	}
	if (((changed != null) && (changed != Boolean.FALSE))) {
		((IFn)(changeAnisotropyStatus.getRawRoot())).invoke(cfg, newItem.getString());
	}
}

@Override
public IObj withMeta(IPersistentMap meta) {
	return new TextureFilteringConstraint(meta, this.anisotropicFilterSupported);
}

public TextureFilteringConstraint(IPersistentMap __meta, Object anisotropicFilterSupported) {
	this.__meta = __meta;
	this.anisotropicFilterSupported = anisotropicFilterSupported;
}

}
