package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.RT;

// (bit-and x 0xFF): a signed byte as its unsigned value
public final class SrtParser$ubyte extends AFunction
{
    public static Object invokeStatic(Object x)
    {
        return Long.valueOf(RT.longCast(x) & 0xFF);
    }

    @Override
    public Object invoke(Object x)
    {
        return invokeStatic(x);
    }
}
