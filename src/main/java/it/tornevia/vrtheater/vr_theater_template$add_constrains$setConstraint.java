/*
 * A function that takes a two-element tuple and passes its first and second entries as the two
 * arguments of setConstraint on the stored info storage object, called by reflection.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Reflector;

public final class vr_theater_template$add_constrains$setConstraint extends AFunction {
   Object info_storage;

   public vr_theater_template$add_constrains$setConstraint(Object info_storage) {
      this.info_storage = info_storage;
   }

   public Object invoke(Object tuple) {
      // The null default means that if the tuple has fewer than two entries, the missing positions
      // are passed as null instead of throwing.
      Object first = RT.nth(tuple, RT.intCast(0L), null);
      Object second = RT.nth(tuple, RT.intCast(1L), null);
      return Reflector.invokeInstanceMethod(this.info_storage, "setConstraint", new Object[]{first, second});
   }
}
