/*
 * Formats a channel count by appending the channels-string Var to it; a nil count yields nil, so
 * the description skips it instead of showing the suffix alone.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$format_channels extends AFunction {
    public static final Var STR = RT.var("clojure.core", "str");
    public static final Var CHANNELS_STRING = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "channels-string");

    public static Object invokeStatic(Object channels) {
        return (channels == null) ? null : ((IFn)STR.getRawRoot()).invoke(channels, CHANNELS_STRING.getRawRoot());
    }

    @Override
    public Object invoke(Object channels) {
        return invokeStatic(channels);
    }
}
