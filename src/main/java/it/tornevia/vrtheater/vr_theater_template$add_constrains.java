package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$add_constrains extends AFunction {
   public static final Var const__0 = RT.var("clojure.core", "dorun");
   public static final Var const__1 = RT.var("clojure.core", "map");
   public static final Var const__2 = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "create-constrains");

   public static Object invokeStatic(Object info_storage, Object items, Object constrains_selector, Object resource_conversion_function) {
      return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(new vr_theater_template$add_constrains$setConstraint(info_storage), ((IFn)const__2.getRawRoot()).invoke(items, resource_conversion_function, constrains_selector)));
   }

   public Object invoke(Object info_storage, Object items, Object constrains_selector, Object resource_conversion_function) {
      return invokeStatic(info_storage, items, constrains_selector, resource_conversion_function);
   }
}
