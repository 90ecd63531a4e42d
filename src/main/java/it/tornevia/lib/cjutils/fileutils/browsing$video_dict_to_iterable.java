/*
 * Turns a file map into a [data value, map] pair keyed by its :data entry, the leaf shape fed to
 * build-files-tree. If :data is missing, the first element is nil.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;

public final class browsing$video_dict_to_iterable extends AFunction {

    public static final Keyword DATA = RT.keyword(null, "data");

    public static Object invokeStatic(Object video_dict) {
        return Tuple.create(RT.get(video_dict, DATA), video_dict);
    }

    @Override
    public Object invoke(Object video_dict) {
        return invokeStatic(video_dict);
    }
}
