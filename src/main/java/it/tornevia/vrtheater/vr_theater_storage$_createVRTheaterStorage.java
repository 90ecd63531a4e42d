/*
 * Builds the VR theater option storage. The incoming data map is copied into a Clojure map, which
 * drives the template of option items; a config storage is created over that template with the
 * options handler and a ClojureConfigItemFactory, then it gets a validator and its constraint
 * callbacks before it is returned.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Associative;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageValidator;
import it.tornevia.lib.configuration.OptionsHandler;
import it.tornevia.lib.configuration.StringResourceProvider;
import it.tornevia.vrtheater.config.ClojureConfigItemFactory;
import it.tornevia.vrtheater.config.ConfigStorage;
import it.tornevia.vrtheater.config.VRTheaterTemplate;

import java.util.Map;

public final class vr_theater_storage$_createVRTheaterStorage extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "into");
    public static final Var const__1 = RT.var("it.tornevia.vrtheater.vr-theater-validator", "vr-theater-config-validator");
    public static final Var const__2 = RT.var("it.tornevia.vrtheater.vr-theater-template", "add-constrains");
    public static final Var const__3 = RT.var("it.tornevia.vrtheater.vr-theater-template", "anisotropy-supported?");
    /**
     * Keys read from the copied options; callers must key both entries with these keywords, since
     * string keys would yield nil here.
     */
    public static final Keyword const__4 = RT.keyword(null, "cubemap-validator");
    public static final Keyword const__5 = RT.keyword(null, "cubemap-selector-invoker");

    // the template for the device options, a config over it, its validator and its constraints
    public static Object invokeStatic(Object options_handler, Object language_provider, Object data_map) {
        // (into {} data-map) copies each entry of a Java or Clojure map; a nil data map gives an
        // empty map, and then both keyword lookups give nil.
        Object options = ((IFn) const__0.getRawRoot()).invoke(PersistentArrayMap.EMPTY, data_map);
        Associative template = VRTheaterTemplate.createTemplate((StringResourceProvider) language_provider, (Map) options);
        ConfigurableInfoStorage storage = ConfigStorage.createConfig(template, (OptionsHandler) options_handler, new ClojureConfigItemFactory());
        // The validator and add-constrains receive the same :cubemap-validator value;
        // add-constrains also gets the anisotropy-supported? answer for the options and the
        // selector invoker, and runs on the storage before it is returned.
        storage.setValidator((InfoStorageValidator) ((IFn) const__1.getRawRoot()).invoke(RT.get(options, const__4)));
        ((IFn) const__2.getRawRoot()).invoke(storage, ((IFn) const__3.getRawRoot()).invoke(options), RT.get(options, const__4), RT.get(options, const__5));
        return storage;
    }

    @Override
    public Object invoke(Object options_handler, Object language_provider, Object data_map) {
        return invokeStatic(options_handler, language_provider, data_map);
    }
}
