/*
 * Builds a template from a resource-conversion object. The one-argument form goes back through the
 * -createTemplate var with an empty config map. The two-argument form wraps the object in a
 * stringForKey function and hands that, with the config, to create-template.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$_createTemplate extends AFunction {
   public static final Var const__0 = RT.var("it.tornevia.vrtheater.vr-theater-template", "-createTemplate");
   public static final Var const__1 = RT.var("it.tornevia.vrtheater.vr-theater-template", "create-template");

   public static Object invokeStatic(Object resource_conversion_function) {
      // Each call reads the var's root with getRawRoot, so a new root binding for -createTemplate
      // takes effect on the next call.
      return ((IFn)const__0.getRawRoot()).invoke(resource_conversion_function, PersistentArrayMap.EMPTY);
   }

   public Object invoke(Object resource_conversion_function) {
      return invokeStatic(resource_conversion_function);
   }

   public Object invoke(Object resource_conversion_function, Object config_options) {
      return invokeStatic(resource_conversion_function, config_options);
   }

   public static Object invokeStatic(Object resource_conversion_function, Object config_options) {
      // create-template receives a function from key to string rather than the raw object, and it
      // gets the config options exactly as passed.
      return ((IFn)const__1.getRawRoot()).invoke(new vr_theater_template$_createTemplate$stringForKey(resource_conversion_function), config_options);
   }
}
