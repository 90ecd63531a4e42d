/*
 * Asks the options handler for its stored options through a reflective no-argument call to
 * loadRawOptions, and returns whatever that call gives.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class ReadOptionsHandlerData extends AFunction {

    public static Object invokeStatic(Object options_handler)
    {
        return Reflector.invokeNoArgInstanceMember(options_handler,"loadRawOptions",false);
    }

    @Override
    public Object invoke(final Object obj1) {
        return invokeStatic(obj1);
    }
}
