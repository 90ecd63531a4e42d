/*
 * Converts a [key child-map] file node into a Java HashMap. The map's "name" comes from :title,
 * "id" from :id and "path" from :data. It is then passed to add-supported-if-in-clojure-node,
 * which may add "supported" and returns the same map. A key missing from the child map becomes a
 * null value in the result, not an absent key.
 */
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
		// The node's key is not used; every field is read from the child map.
		RT.nth(node, 0, null);
		Object nested_child = RT.nth(node, 1, null);

		IFn addSupported = (IFn) ADD_SUPPORTED_IF_IN_CLOJURE_NODE
				.getRawRoot();
		// Sized for the three fixed keys plus the optional "supported".
		HashMap elements = new HashMap(4);

		// A lookup thunk returns itself when it cannot handle the target; the site then supplies a new thunk.
		ILookupThunk titleThunk = titleLookupThunk;
		Object title = titleThunk.get(nested_child);
		// A thunk that returns itself signals a miss, so the site faults in a thunk suited to this
		// type, caches it and the lookup is repeated.
		elements.put("name", titleThunk == title
				? (titleLookupThunk = titleLookupSite.fault(nested_child)).get(nested_child)
				: title);

		ILookupThunk idThunk = idLookupThunk;
		Object id = idThunk.get(nested_child);
		elements.put("id", idThunk == id
				? (idLookupThunk = idLookupSite.fault(nested_child)).get(nested_child)
				: id);

		ILookupThunk dataThunk = dataLookupThunk;
		Object data = dataThunk.get(nested_child);
		elements.put("path", dataThunk == data
				? (dataLookupThunk = dataLookupSite.fault(nested_child)).get(nested_child)
				: data);

		// Returns the same HashMap, possibly with "supported" added.
		return addSupported.invoke(elements, nested_child);
	}

	/**
	 * Each keyword has its own site and cached thunk; each thunk starts as its site, so the first
	 * lookup faults.
	 */
	static final KeywordLookupSite titleLookupSite;
	static ILookupThunk titleLookupThunk;
	static final KeywordLookupSite idLookupSite;
	static ILookupThunk idLookupThunk;
	static final KeywordLookupSite dataLookupSite;
	static ILookupThunk dataLookupThunk;

	public browsing$clojure_to_java_file_node_representation() {
	}

	static {
		titleLookupSite = new KeywordLookupSite(RT.keyword(null, "title"));
		titleLookupThunk = titleLookupSite;

		idLookupSite = new KeywordLookupSite(RT.keyword(null, "id"));
		idLookupThunk = idLookupSite;

		dataLookupSite = new KeywordLookupSite(RT.keyword(null, "data"));
		dataLookupThunk = dataLookupSite;
	}
}
