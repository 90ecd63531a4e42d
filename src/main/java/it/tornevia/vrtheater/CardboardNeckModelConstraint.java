/*
 * Shows the Cardboard SDK neck model factor option only while the chosen orientation provider
 * string equals CARDBOARD, and hides it for any other value.
 */
package it.tornevia.vrtheater;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Util;

import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageConstraint;
import it.tornevia.lib.configuration.UpdatableConfigItem;

public final class CardboardNeckModelConstraint implements InfoStorageConstraint, IObj {

final IPersistentMap __meta;

public CardboardNeckModelConstraint() {
	this(null);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	// Util.equiv compares by value, so an equal but distinct String still matches. Example:
	// choosing CARDBOARD passes true and shows the factor, and switching to another provider
	// passes false and hides it.
	cfg.setVisibilityForItem(OptionsConsts.CARDBOARD_SDK_NECK_MODEL_FACTOR, Util.equiv(OptionsConsts.CARDBOARD, newItem.getString()));
}

@Override
public IObj withMeta(IPersistentMap meta) {
	return new CardboardNeckModelConstraint(meta);
}

public CardboardNeckModelConstraint(IPersistentMap __meta) {
	this.__meta = __meta;
}

}
