/*
 * Reads an integer key from a MediaFormat without failing: it returns the value boxed as Integer
 * when the format is non-null and contains the key, and nil in every other case.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaFormat;
import clojure.lang.AFunction;

public final class track_info$safe_get_format_property extends AFunction {

    public static Object invokeStatic(Object media_format_contents, Object property_name) {
        MediaFormat format = (MediaFormat) media_format_contents;
        // containsKey is checked first because MediaFormat.getInteger raises for an absent key.
        if ((format != null) && format.containsKey((String) property_name)) {
            return Integer.valueOf(format.getInteger((String) property_name));
        }
        return null;
    }

    @Override
    public Object invoke(Object media_format_contents, Object property_name) {
        return invokeStatic(media_format_contents, property_name);
    }
}
