/*
 * Reads :max-anisotropic-filter from a config through a cached keyword lookup and clamps the value
 * so it is never below zero.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.Numbers;
import clojure.lang.RT;

public final class NormalizedMaxAnisotropicFilter extends AFunction {
    static final KeywordLookupSite maxAnisotropicFilterSite = new KeywordLookupSite(RT.keyword(null, "max-anisotropic-filter"));
    static ILookupThunk maxAnisotropicFilterThunk = maxAnisotropicFilterSite;

    public static Object invokeStatic(Object config) {
        // The thunk is read once into a local, so the miss test compares against the same thunk
        // that was just called.
        ILookupThunk thunk = maxAnisotropicFilterThunk;
        Object maxAnisotropicFilter = thunk.get(config);
        // a cached lookup thunk returns itself on a miss, so the site is re-resolved for this target
        if (thunk == maxAnisotropicFilter) {
            maxAnisotropicFilterThunk = maxAnisotropicFilterSite.fault(config);
            maxAnisotropicFilter = maxAnisotropicFilterThunk.get(config);
        }
        // Numbers.max keeps the larger of the value and 0. For example, -2 becomes 0 and 8 stays
        // 8.
        return Numbers.max(maxAnisotropicFilter, 0L);

    }

    @Override
    public Object invoke(Object obj) {
        return invokeStatic(obj);
    }
}
