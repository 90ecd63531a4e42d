/*
 * Forwards a change of the selected cubemap to handle-new-scenario-selected in
 * vr-theater-constrains. It passes the storage, the new item and the cubemap validator captured at
 * construction, and the old item is not used.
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

public final class SelectedCubemapConstraint implements InfoStorageConstraint, IObj {

final public static Var handleNewScenarioSelected = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-new-scenario-selected");
final IPersistentMap __meta;
/**
 * When both come from CreateConstrains, this is the same validator object the theater type
 * constraint holds. withMeta carries it over, so metadata copies keep validating.
 */
Object cubemapValidator;

public SelectedCubemapConstraint(Object cubemapValidator) {
	this(null, cubemapValidator);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	((IFn)(handleNewScenarioSelected.getRawRoot())).invoke(cfg, newItem, this.cubemapValidator);
}

@Override
public IObj withMeta(IPersistentMap meta) {
	return new SelectedCubemapConstraint(meta, this.cubemapValidator);
}

public SelectedCubemapConstraint(IPersistentMap __meta, Object cubemapValidator) {
	this.__meta = __meta;
	this.cubemapValidator = cubemapValidator;
}

}
