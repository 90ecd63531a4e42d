/*
 * Returns a vector of each section's :name, in the order the sections are given. For example,
 * sections named Audio and Browser give [Audio Browser], and a section without :name contributes
 * nil.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$all_sections extends AFunction {
   public static final Var const__0 = RT.var("clojure.core", "vec");
   public static final Var const__1 = RT.var("clojure.core", "map");
   public static final Keyword const__2 = (Keyword)RT.keyword((String)null, "name");

   public static Object invokeStatic(Object sections_info) {
      return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(const__2, sections_info));
   }

   public Object invoke(Object sections_info) {
      return invokeStatic(sections_info);
   }
}
