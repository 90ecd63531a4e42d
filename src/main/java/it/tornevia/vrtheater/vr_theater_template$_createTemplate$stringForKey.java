/*
 * Wraps a resource-conversion object as a one-argument Clojure function: calling it with a key
 * calls that object's getStringForKey by reflection and returns the result unchanged.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_template$_createTemplate$stringForKey extends AFunction {
   Object resource_conversion_function;

   public vr_theater_template$_createTemplate$stringForKey(Object resource_conversion_function) {
      this.resource_conversion_function = resource_conversion_function;
   }

   public Object invoke(Object key) {
      return Reflector.invokeInstanceMethod(this.resource_conversion_function, "getStringForKey", new Object[]{key});
   }
}
