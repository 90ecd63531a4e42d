/*
 * Flattens every section's options into one map from option id to item. It maps :config-items over
 * the sections, joins those lists by reducing with concat from an empty vector, then folds the
 * entries into an empty map with assocEntry.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$all_items extends AFunction {
   public static final Var const__0 = RT.var("clojure.core", "reduce");
   public static final Var const__1 = RT.var("clojure.core", "concat");
   public static final Var const__2 = RT.var("clojure.core", "map");
   public static final Keyword const__3 = (Keyword)RT.keyword((String)null, "config-items");

   public static Object invokeStatic(Object sections_info) {
      Var reduce = const__0;
      // No sections gives an empty map. For example, sections holding entries A, B and C give a
      // map of A's id to A's item, B's id to B's item, and C's id to C's item.
      return ((IFn)reduce.getRawRoot()).invoke(new vr_theater_template$all_items$assocEntry(), PersistentArrayMap.EMPTY, ((IFn)reduce.getRawRoot()).invoke(const__1.getRawRoot(), PersistentVector.EMPTY, ((IFn)const__2.getRawRoot()).invoke(const__3, sections_info)));
   }

   public Object invoke(Object sections_info) {
      return invokeStatic(sections_info);
   }
}
