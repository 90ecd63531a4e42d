/*
 * Registers constraints on an info storage object. create-constrains builds the constraints from
 * the anisotropy flag, the cubemap selector invoker and the cubemap validator. Each element is
 * then mapped through setConstraint as a pair, and dorun forces the lazy map so every call runs
 * now.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$add_constrains extends AFunction {
   public static final Var const__0 = RT.var("clojure.core", "dorun");
   public static final Var const__1 = RT.var("clojure.core", "map");
   public static final Var const__2 = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "create-constrains");

   public static Object invokeStatic(Object info_storage, Object anisotropic_filter_supported, Object cubemap_validator, Object cubemap_selector_invoker) {
      // create-constrains takes the selector invoker before the validator, the reverse of this
      // method's parameter order. dorun returns nil, so the result is only the side effect.
      return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(new vr_theater_template$add_constrains$setConstraint(info_storage), ((IFn)const__2.getRawRoot()).invoke(anisotropic_filter_supported, cubemap_selector_invoker, cubemap_validator)));
   }

   public Object invoke(Object info_storage, Object anisotropic_filter_supported, Object cubemap_validator, Object cubemap_selector_invoker) {
      return invokeStatic(info_storage, anisotropic_filter_supported, cubemap_validator, cubemap_selector_invoker);
   }
}
