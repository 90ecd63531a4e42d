/*
 * Chooses the tree builder for a media type. The movie type picks the video builder, and the
 * subtitle type picks the srt builder. Every other value, nil included, falls back to the
 * all-files builder.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public final class filterclass$tree_builder_for_type extends AFunction {
    public static final Var VIDEO_TREE_FOR_LOCATION = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "video-tree-for-location");
    public static final Var SRT_TREE_FOR_LOCATION = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "srt-tree-for-location");
    public static final Var ALL_FILES_TREE_FOR_LOCATION = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "all-files-tree-for-location");

    public static Object invokeStatic(Object media_type) {
        // Util.equiv compares by value. Each root is read at call time, so rebinding one of these
        // vars changes what later calls get.
        if (Util.equiv(FileTypes.FILE_TYPE_MOVIES, media_type)) {
            return VIDEO_TREE_FOR_LOCATION.getRawRoot();
        }
        if (Util.equiv(FileTypes.FILE_TYPE_SUBTITLES, media_type)) {
            return SRT_TREE_FOR_LOCATION.getRawRoot();
        }
        return ALL_FILES_TREE_FOR_LOCATION.getRawRoot();
    }

    @Override
    public Object invoke(Object media_type) {
        return invokeStatic(media_type);
    }
}
