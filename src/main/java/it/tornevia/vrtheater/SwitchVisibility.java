/*
 * Produces an item with the given visibility by calling the item's updateVisibility method
 * reflectively, and returns whatever that method returns.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class SwitchVisibility extends AFunction {

    public static Object invokeStatic(Object item, Object visible)
    {
        return(Reflector.invokeInstanceMethod(item,"updateVisibility", new Object[] {visible}));
    }

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        return invokeStatic(obj1, obj2);
    }
}
