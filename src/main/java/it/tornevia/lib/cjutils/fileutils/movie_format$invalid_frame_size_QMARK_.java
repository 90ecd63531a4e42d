/*
 * Flags a frame size as invalid when its width or height is zero or negative.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;

public final class movie_format$invalid_frame_size_QMARK_ extends AFunction {

    public static final Keyword FRAME_SIZE = RT.keyword(null, "frame-size");

    public static Object invokeStatic(Object movie_info) {
        Object frameSize = RT.get(movie_info, FRAME_SIZE);
        // Example: [1280 0] is invalid and [1280 720] is valid. A missing :frame-size makes nth
        // return nil, and Numbers.lte then throws.
        return Boolean.valueOf(Numbers.lte(RT.nth(frameSize, 0), 0L) || Numbers.lte(RT.nth(frameSize, 1), 0L));
    }

    @Override
    public Object invoke(Object movie_info) {
        return invokeStatic(movie_info);
    }
}
