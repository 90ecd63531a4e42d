/*
 * Splits text into a vector of lines at LF or CRLF.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;

// (clojure.string/split-lines text)
public final class SrtParser$text_to_lines extends AFunction
{
    public static Object invokeStatic(Object text)
    {
        // split drops trailing empty strings, so a final newline adds no empty line. A lone CR is
        // not a line break, and empty text gives [""].
        return PersistentVector.create((Object[])((String)text).split("\r?\n"));
    }

    @Override
    public Object invoke(Object text)
    {
        return invokeStatic(text);
    }
}
