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
		ILookupThunk checkThunk = supportedKeySwapCheckThunk;
		Object supported = checkThunk.get(clojure_node);
		if (checkThunk == supported) {
			supported = (supportedKeySwapCheckThunk = supportedKeySwapCheckSite.fault(clojure_node)).get(clojure_node);
		}

		if ((supported != null) && (supported != Boolean.FALSE)) {
			Map m = (Map) java_node;

			ILookupThunk putThunk = supportedKeySwapPutThunk;
			Object value = putThunk.get(clojure_node);
			if (putThunk == value) {
				value = (supportedKeySwapPutThunk = supportedKeySwapPutSite.fault(clojure_node)).get(clojure_node);
			}

			m.put("supported", value);
		}

		return java_node;
	}

	static final KeywordLookupSite supportedKeySwapCheckSite;
	static ILookupThunk supportedKeySwapCheckThunk;
	static final KeywordLookupSite supportedKeySwapPutSite;
	static ILookupThunk supportedKeySwapPutThunk;

	public browsing$add_supported_if_in_clojure_node() {
	}

	static {
		supportedKeySwapCheckSite = new KeywordLookupSite(RT.keyword(null, "supported"));
		supportedKeySwapCheckThunk = supportedKeySwapCheckSite;

		supportedKeySwapPutSite = new KeywordLookupSite(RT.keyword(null, "supported"));
		supportedKeySwapPutThunk = supportedKeySwapPutSite;
	}
}
