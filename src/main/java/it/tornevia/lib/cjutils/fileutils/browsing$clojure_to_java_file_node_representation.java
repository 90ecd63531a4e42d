package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.HashMap;

public final class browsing$clojure_to_java_file_node_representation extends AFunction {

	public static final Var ADD_SUPPORTED_IF_IN_CLOJURE_NODE = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "add-supported-if-in-clojure-node");

	public Object invoke(Object path, Object node) {
		return invokeStatic(path, node);
	}

	public static Object invokeStatic(Object path, Object node) {
		RT.nth(node, 0, null);
		Object nested_child = RT.nth(node, 1, null);

		IFn addSupported = (IFn) ADD_SUPPORTED_IF_IN_CLOJURE_NODE
				.getRawRoot();
		HashMap elements = new HashMap(4);

		// A lookup thunk returns itself when it cannot handle the target; the site then supplies a new thunk.
		ILookupThunk titleThunk = titleKeySwapCheckThunk;
		Object title = titleThunk.get(nested_child);
		elements.put("name", titleThunk == title
				? (titleKeySwapCheckThunk = titleKeySwapCheckSite.fault(nested_child)).get(nested_child)
				: title);

		ILookupThunk idThunk = idKeySwapCheckThunk;
		Object id = idThunk.get(nested_child);
		elements.put("id", idThunk == id
				? (idKeySwapCheckThunk = idKeySwapCheckSite.fault(nested_child)).get(nested_child)
				: id);

		ILookupThunk dataThunk = dataKeySwapCheckThunk;
		Object data = dataThunk.get(nested_child);
		elements.put("path", dataThunk == data
				? (dataKeySwapCheckThunk = dataKeySwapCheckSite.fault(nested_child)).get(nested_child)
				: data);

		return addSupported.invoke(elements, nested_child);
	}

	static final KeywordLookupSite titleKeySwapCheckSite;
	static ILookupThunk titleKeySwapCheckThunk;
	static final KeywordLookupSite idKeySwapCheckSite;
	static ILookupThunk idKeySwapCheckThunk;
	static final KeywordLookupSite dataKeySwapCheckSite;
	static ILookupThunk dataKeySwapCheckThunk;

	public browsing$clojure_to_java_file_node_representation() {
	}

	static {
		titleKeySwapCheckSite = new KeywordLookupSite(RT.keyword(null, "title"));
		titleKeySwapCheckThunk = titleKeySwapCheckSite;

		idKeySwapCheckSite = new KeywordLookupSite(RT.keyword(null, "id"));
		idKeySwapCheckThunk = idKeySwapCheckSite;

		dataKeySwapCheckSite = new KeywordLookupSite(RT.keyword(null, "data"));
		dataKeySwapCheckThunk = dataKeySwapCheckSite;
	}
}
