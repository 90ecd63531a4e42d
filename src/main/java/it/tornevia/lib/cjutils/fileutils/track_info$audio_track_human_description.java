/*
 * Turns a property map with :language, :channels and :adts into one readable line. Each property
 * is formatted by its own helper, the ones that yield nil are dropped, and the rest are joined
 * with single spaces in language, channels, adts order.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class track_info$audio_track_human_description extends AFunction {
    public static final Var JOIN = RT.var("clojure.string", "join");
    public static final Var REMOVE = RT.var("clojure.core", "remove");
    public static final Var NIL_QMARK = RT.var("clojure.core", "nil?");
    public static final Var FORMAT_LANGUAGE = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-language");
    public static final Var FORMAT_CHANNELS = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-channels");
    public static final Var FORMAT_ADTS = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-adts");

    public static final Keyword LANGUAGE = RT.keyword(null, "language");
    public static final Keyword CHANNELS = RT.keyword(null, "channels");
    public static final Keyword ADTS = RT.keyword(null, "adts");

    public static Object invokeStatic(Object properties) {
        // Example: {:language "und" :channels 2 :adts 1} gives "unknown", then 2 followed by
        // channels-string, then "ADTS". With :channels missing and :adts 0, only "unknown" is
        // left, because format-channels and format-adts both return nil.
        return ((IFn)JOIN.getRawRoot()).invoke(" ", ((IFn)REMOVE.getRawRoot()).invoke(NIL_QMARK.getRawRoot(), Tuple.create(
                ((IFn)FORMAT_LANGUAGE.getRawRoot()).invoke(RT.get(properties, LANGUAGE)),
                ((IFn)FORMAT_CHANNELS.getRawRoot()).invoke(RT.get(properties, CHANNELS)),
                ((IFn)FORMAT_ADTS.getRawRoot()).invoke(RT.get(properties, ADTS)))));
    }

    @Override
    public Object invoke(Object properties) {
        return invokeStatic(properties);
    }
}
