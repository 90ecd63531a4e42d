/*
 * Reducing function for all-items. It takes the map built so far and one option entry, reads the
 * entry's :id and :item through cached keyword lookups, and returns the map with that id bound to
 * that item.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Var;

public final class vr_theater_template$all_items$assocEntry extends AFunction {
   public static final Var const__0 = RT.var("clojure.core", "assoc");
   static final KeywordLookupSite __site__0__;
   static ILookupThunk __thunk__0__;
   static final KeywordLookupSite __site__1__;
   static ILookupThunk __thunk__1__;

   public Object invoke(Object m, Object opt_entry) {
      IFn assoc = (IFn)const__0.getRawRoot();
      // a thunk returning itself means the cached lookup missed; refresh it from the site
      ILookupThunk idThunk = __thunk__0__;
      Object id = idThunk.get(opt_entry);
      if(idThunk == id) {
         id = (__thunk__0__ = __site__0__.fault(opt_entry)).get(opt_entry);
      }

      ILookupThunk itemThunk = __thunk__1__;
      Object item = itemThunk.get(opt_entry);
      if(itemThunk == item) {
         item = (__thunk__1__ = __site__1__.fault(opt_entry)).get(opt_entry);
      }

      // assoc overwrites, so a later entry with an id already present replaces the earlier item.
      // An entry lacking :id or :item contributes nil as the key or the value.
      return assoc.invoke(m, id, item);
   }

   static {
      __site__0__ = new KeywordLookupSite(RT.keyword((String)null, "id"));
      // Each thunk is seeded with its own site, so the first time the site hands itself back,
      // fault installs a thunk suited to the entry's type.
      __thunk__0__ = vr_theater_template$all_items$assocEntry.__site__0__;
      __site__1__ = new KeywordLookupSite(RT.keyword((String)null, "item"));
      __thunk__1__ = vr_theater_template$all_items$assocEntry.__site__1__;
   }
}
