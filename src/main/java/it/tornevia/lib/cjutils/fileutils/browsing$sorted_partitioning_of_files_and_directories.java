/*
 * Splits nodes into files and directories and collects the groups into a map keyed by the Boolean
 * that is-node-a-file? returns.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$sorted_partitioning_of_files_and_directories extends AFunction {
    public static final Var INTO = RT.var("clojure.core", "into");
    public static final Var MAP = RT.var("clojure.core", "map");
    public static final Var CONVERT_KEY_SORT_VALUE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "convert-key-sort-value");
    public static final Var GROUP_BY = RT.var("clojure.core", "group-by");
    public static final Var IS_NODE_A_FILE_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "is-node-a-file?");

    public static Object invokeStatic(Object nodes) {
        // group-by keeps input order within each group and creates only the groups that occur, so
        // a list made only of files has no false key. Each [key group] pair then passes through
        // convert-key-sort-value before into builds the map.
        return ((IFn)INTO.getRawRoot()).invoke(PersistentArrayMap.EMPTY, ((IFn)MAP.getRawRoot()).invoke(CONVERT_KEY_SORT_VALUE.getRawRoot(), ((IFn)GROUP_BY.getRawRoot()).invoke(IS_NODE_A_FILE_QMARK.getRawRoot(), nodes)));
    }

    @Override
    public Object invoke(Object nodes) {
        return invokeStatic(nodes);
    }
}
