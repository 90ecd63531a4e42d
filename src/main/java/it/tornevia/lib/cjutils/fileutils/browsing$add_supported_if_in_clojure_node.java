/*
 * Copies a node's :supported value into a Java map under the key "supported", but only when that
 * value is truthy. A false or missing value leaves the map without the key. The method returns the
 * same map it was given, so calls can be chained.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;

import java.util.Map;

public final class browsing$add_supported_if_in_clojure_node extends AFunction {

	public Object invoke(Object java_node, Object clojure_node) {
		return invokeStatic(java_node, clojure_node);
	}

	public static Object invokeStatic(Object java_node, Object clojure_node) {
		// A lookup thunk returns itself when it cannot handle the target; the site then supplies a new thunk.
		ILookupThunk checkThunk = supportedCheckThunk;
		// A fault swaps in a thunk suited to the node's type; later nodes of that type hit the
		// cached thunk directly.
		Object supported = checkThunk.get(clojure_node);
		if (checkThunk == supported) {
			supported = (supportedCheckThunk = supportedCheckSite.fault(clojure_node)).get(clojure_node);
		}

		// Example: {:supported true} yields "supported"=true, while {:supported false} or {} adds
		// nothing.
		if ((supported != null) && (supported != Boolean.FALSE)) {
			Map m = (Map) java_node;

			ILookupThunk putThunk = supportedPutThunk;
			// This second lookup has its own site and thunk cache, separate from the check above.
			Object value = putThunk.get(clojure_node);
			if (putThunk == value) {
				value = (supportedPutThunk = supportedPutSite.fault(clojure_node)).get(clojure_node);
			}

			m.put("supported", value);
		}

		// Returns the input map itself, changed in place, not a copy.
		return java_node;
	}

	/**
	 * The check and the put each keep their own site and thunk, and both start as the site itself
	 * so the first lookup faults.
	 */
	static final KeywordLookupSite supportedCheckSite;
	static ILookupThunk supportedCheckThunk;
	static final KeywordLookupSite supportedPutSite;
	static ILookupThunk supportedPutThunk;

	public browsing$add_supported_if_in_clojure_node() {
	}

	static {
		supportedCheckSite = new KeywordLookupSite(RT.keyword(null, "supported"));
		supportedCheckThunk = supportedCheckSite;

		supportedPutSite = new KeywordLookupSite(RT.keyword(null, "supported"));
		supportedPutThunk = supportedPutSite;
	}
}
