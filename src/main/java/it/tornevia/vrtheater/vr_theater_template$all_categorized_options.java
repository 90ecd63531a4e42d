/*
 * Collects the six option sections into one tuple in a fixed order: interface, controls, graphics,
 * theater, audio, browser. Only the interface and graphics builders get the config along with the
 * strings function. The other four take the strings function alone.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class vr_theater_template$all_categorized_options extends AFunction {
   public static final Var const__0 = RT.var("it.tornevia.vrtheater.vr-theater-template", "interface-items");
   public static final Var const__1 = RT.var("it.tornevia.vrtheater.vr-theater-template", "controls-items");
   public static final Var const__2 = RT.var("it.tornevia.vrtheater.vr-theater-template", "graphics-items");
   public static final Var const__3 = RT.var("it.tornevia.vrtheater.vr-theater-template", "theater-items");
   public static final Var const__4 = RT.var("it.tornevia.vrtheater.vr-theater-template", "audio-items");
   public static final Var const__5 = RT.var("it.tornevia.vrtheater.vr-theater-template", "browser-items");

   public static Object invokeStatic(Object config, Object strings) {
      // Each builder's position in this tuple fixes its section's place in the result, so moving
      // an argument moves that section.
      return Tuple.create(((IFn)const__0.getRawRoot()).invoke(config, strings), ((IFn)const__1.getRawRoot()).invoke(strings), ((IFn)const__2.getRawRoot()).invoke(config, strings), ((IFn)const__3.getRawRoot()).invoke(strings), ((IFn)const__4.getRawRoot()).invoke(strings), ((IFn)const__5.getRawRoot()).invoke(strings));
   }

   public Object invoke(Object config, Object strings) {
      return invokeStatic(config, strings);
   }
}
