/*
 * Reports anisotropic filtering as supported when the settings' :max-anisotropic-filter value is
 * greater than 1, returning Boolean TRUE or FALSE.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.Numbers;
import clojure.lang.RT;

public final class vr_theater_template$anisotropy_supported_QMARK_ extends AFunction {
   static final KeywordLookupSite __site__0__;
   static ILookupThunk __thunk__0__;

   public static Object invokeStatic(Object candidate_graphics_settings) {
      // a thunk returning itself means the cached lookup missed; refresh it from the site
      ILookupThunk thunk = __thunk__0__;
      Object maxFilter = thunk.get(candidate_graphics_settings);
      if(thunk == maxFilter) {
         maxFilter = (__thunk__0__ = __site__0__.fault(candidate_graphics_settings)).get(candidate_graphics_settings);
      }

      // A value of 1 gives FALSE and 16 gives TRUE. Numbers.gt needs a number, though, so a
      // missing key yields nil and the comparison throws instead of returning FALSE; callers must
      // supply the key.
      return Numbers.gt(maxFilter, 1L)?Boolean.TRUE:Boolean.FALSE;
   }

   public Object invoke(Object candidate_graphics_settings) {
      return invokeStatic(candidate_graphics_settings);
   }

   static {
      __site__0__ = new KeywordLookupSite(RT.keyword((String)null, "max-anisotropic-filter"));
      __thunk__0__ = __site__0__;
   }
}
