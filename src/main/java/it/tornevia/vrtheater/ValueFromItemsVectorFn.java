/*
 * Predicate that fetches :id from an item through a static keyword lookup site and compares it
 * with the captured id.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Util;

public final class ValueFromItemsVectorFn extends AFunction {

	static final KeywordLookupSite ID_SITE = new KeywordLookupSite(RT.keyword(null, "id"));
	static ILookupThunk idThunk = ID_SITE;
    Object id;

	public ValueFromItemsVectorFn(Object id)
	{
		this.id = id;
	}

	@Override
	public Object invoke(final Object obj1)
	{
		// This local shadows the field. The captured id is read through this.id below.
		Object id = null;
		ILookupThunk t = idThunk;
		Object lookup = t.get(obj1);

		// the site answers with itself on a miss: install the specialized thunk and retry
		if(t == lookup)
		{
			idThunk = (ID_SITE.fault(obj1));
			lookup = idThunk.get(obj1);
			id = lookup;
		}
		else
			id = lookup;

		// Util.equiv compares numbers by value across types, so 1 and 1N match. An item without
		// :id yields null, which matches only a null captured id.
		if(Util.equiv(this.id,id))
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}
}
