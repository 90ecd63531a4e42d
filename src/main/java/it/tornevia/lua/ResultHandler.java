/*
 * Declares a callback that takes a Map and returns a Boolean, plus a holder that keeps at most one
 * process-wide listener in a volatile static field.
 */
package it.tornevia.lua;

import com.google.common.base.Optional;

import java.util.Map;

public interface ResultHandler {

    Boolean onCallback(Map map);

    abstract class ListenerHolder  {

        private static volatile ResultHandler listener;

        public static Optional<ResultHandler> getListener() {
            return Optional.fromNullable(listener);
        }

        public static void clearListener() {
            listener = null;
        }

        public static void setListener(ResultHandler newListener) {
            if (newListener == null)
                throw new RuntimeException("Trying to set a null GenericCallbackListener (trying to remove one? Use the provided function!");

            // A different listener can be set only after clearListener; setting the same instance
            // again is accepted.
            if (listener != null && listener != newListener)
                throw new RuntimeException("Trying to re-set the lua listener while the previous one has not been removed!");

            listener = newListener;
        }
    }
}
