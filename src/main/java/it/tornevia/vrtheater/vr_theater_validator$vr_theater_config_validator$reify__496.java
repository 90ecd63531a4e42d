/*
 * Adapts correct-selected-cubemap to the InfoStorageValidator interface, carrying the cubemap
 * validator it was built with and its Clojure metadata.
 */
package it.tornevia.vrtheater;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageValidator;

// (reify InfoStorageValidator (validate [_ config] (correct-selected-cubemap config cubemap-validator)))
public final class vr_theater_validator$vr_theater_config_validator$reify__496 implements InfoStorageValidator, IObj {
    /**
     * Looked up by root on every validate call, so rebinding correct-selected-cubemap changes what
     * validate does.
     */
    public static final Var CORRECT_SELECTED_CUBEMAP = RT.var("it.tornevia.vrtheater.vr-theater-validator", "correct-selected-cubemap");
    final IPersistentMap __meta;
    /**
     * Passed unchanged as the second argument of correct-selected-cubemap.
     */
    Object cubemapValidator;

    public vr_theater_validator$vr_theater_config_validator$reify__496(IPersistentMap __meta, Object cubemapValidator) {
        this.__meta = __meta;
        this.cubemapValidator = cubemapValidator;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // Metadata can't change on an instance, so a copy is made with the new map and the same
        // cubemap validator.
        return new vr_theater_validator$vr_theater_config_validator$reify__496(meta, cubemapValidator);
    }

    @Override
    public void validate(ConfigurableInfoStorage config) {
        ((IFn) CORRECT_SELECTED_CUBEMAP.getRawRoot()).invoke(config, cubemapValidator);
    }
}
