/*
 * Filters a configuration map down to the entries whose keys appear in the template's :items
 * value, and returns a new map. :items is fetched through a static keyword lookup site, whose
 * cached thunk is replaced on a miss and then shared by later calls.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class RemoveUnknownItems extends AFunction {

    public static final Var INTO_VAR = RT.var("clojure.core","into");
	public static final Var FILTER_VAR = RT.var("clojure.core","filter");
	static final KeywordLookupSite ITEMS_SITE = new KeywordLookupSite(RT.keyword(null, "items"));
	static ILookupThunk itemsThunk = ITEMS_SITE;

    public static Object invokeStatic(Object config, Object template)
    {
		ILookupThunk t = itemsThunk;
		Object lookup = t.get(template);
		Object all_items = null;
		// the site answers with itself on a miss: install the specialized thunk and retry
		if(t == lookup)
		{
			// Each miss installs a thunk fitted to this template's type, so later calls with the
			// same type hit directly.
			itemsThunk = (ITEMS_SITE.fault(template));
			lookup = itemsThunk.get(template);
			all_items = lookup;
		}
		else
			all_items = lookup;

        // filter walks config as map entries and keeps those that RemoveUnknownItemsFn accepts,
        // and into rebuilds a map. With config {:a 1 :z 2} and items #{:a}, the result is {:a 1}.
        return ((IFn) INTO_VAR.getRawRoot()).invoke(PersistentArrayMap.EMPTY,((IFn)FILTER_VAR.getRawRoot()).invoke(new RemoveUnknownItemsFn(all_items),config));
    }

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        return invokeStatic(obj1, obj2);
    }
}
