/*
 * Reacts to a change of the theater type option. The new item first goes through
 * cubemap-validation-callbacks together with the old item, the selector invoker and the validator.
 * The item that call returns is what every later step reads. It then drives three visibility
 * groups in turn, each shown or hidden from a predicate over that item: cubemap-only options, the
 * light multiplication option and the movement options. All seven helpers are Clojure functions in
 * vr-theater-constrains.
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

public final class CubemapChangeConstraint implements InfoStorageConstraint, IObj {

final public static Var cubemapValidationCallbacks = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-validation-callbacks");
final public static Var cubemapOnlyOptions = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-only-options");
final public static Var cubemapEnvSelected = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-env-selected?");
final public static Var lightMultiplicationOption = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "light-multiplication-option");
final public static Var lightMultiplicationEnvironmentSelected = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "light-multiplication-environment-selected?");
final public static Var movementOptions = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "movement-options");
final public static Var movementEnabledEnvironmentSelected = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "movement-enabled-environment-selected?");
final IPersistentMap __meta;
/**
 * Both values are captured at construction and handed unchanged to the validation callbacks.
 * withMeta copies both references into the new instance.
 */
Object cubemapSelectorInvoker;
Object cubemapValidator;

public CubemapChangeConstraint(Object cubemapSelectorInvoker, Object cubemapValidator) {
	this(null, cubemapSelectorInvoker, cubemapValidator);
}

@Override
public IPersistentMap meta(){ return __meta; }

@Override
public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
	// Validation must run first because the three visibility steps read its result. If it returns
	// an item other than newItem, visibility follows that returned item.
	Object validatedItem = ((IFn)(cubemapValidationCallbacks.getRawRoot())).invoke(cfg, oldItem, newItem, cubemapSelectorInvoker, this.cubemapValidator);
	((IFn)(cubemapOnlyOptions.getRawRoot())).invoke(cfg, ((IFn)(cubemapEnvSelected.getRawRoot())).invoke(validatedItem));
	((IFn)(lightMultiplicationOption.getRawRoot())).invoke(cfg, ((IFn)(lightMultiplicationEnvironmentSelected.getRawRoot())).invoke(validatedItem));
	((IFn)(movementOptions.getRawRoot())).invoke(cfg, ((IFn)(movementEnabledEnvironmentSelected.getRawRoot())).invoke(validatedItem));
}

@Override
public IObj withMeta(IPersistentMap meta){
	return new CubemapChangeConstraint(meta, cubemapSelectorInvoker, cubemapValidator);
}

public CubemapChangeConstraint(IPersistentMap __meta, Object cubemapSelectorInvoker, Object cubemapValidator) {
	this.__meta = __meta;
	this.cubemapSelectorInvoker = cubemapSelectorInvoker;
	this.cubemapValidator = cubemapValidator;
}

}
