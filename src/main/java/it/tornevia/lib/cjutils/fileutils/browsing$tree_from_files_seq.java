/*
 * Turns a sequence of file maps into a zipper over a nested tree. Each map becomes a [data, map]
 * pair, and build-files-tree nests those pairs. The result is wrapped as the children of an
 * unnamed root node, and skip-uninteresting-directories then processes that zipper.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class browsing$tree_from_files_seq extends AFunction {
    public static final Var SKIP_UNINTERESTING_DIRECTORIES = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "skip-uninteresting-directories");
    public static final Var TREE_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper");
    public static final Var BUILD_FILES_TREE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "build-files-tree");
    public static final Var MAP = RT.var("clojure.core", "map");
    public static final Var VIDEO_DICT_TO_ITERABLE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "video-dict-to-iterable");

    public static Object invokeStatic(Object file_dict_sequence) {
        // An empty or nil sequence returns nil instead of a zipper, so callers must handle nil.
        if (RT.seq(file_dict_sequence) == null) {
            return null;
        }
        // The root is a two-element vector of a blank name and the built tree, the [name, content]
        // shape that the tree-zipper functions read through nth.
        return ((IFn)SKIP_UNINTERESTING_DIRECTORIES.getRawRoot()).invoke(((IFn)TREE_ZIPPER.getRawRoot()).invoke(Tuple.create("",
                ((IFn)BUILD_FILES_TREE.getRawRoot()).invoke(((IFn)MAP.getRawRoot()).invoke(VIDEO_DICT_TO_ITERABLE.getRawRoot(), file_dict_sequence)))));
    }

    @Override
    public Object invoke(Object file_dict_sequence) {
        return invokeStatic(file_dict_sequence);
    }
}
