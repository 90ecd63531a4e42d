/*
 * Defines the single lookup key that job cancellation passes to a ResultHandler.
 */
package app.coroutines;

import context.ResultHandler;

public interface JobKey extends ResultHandler.HandlerRegistry {
  Key key = Key.instance;

  final class Key implements ResultHandler.Element {
    /**
     * The private constructor makes this the only Key instance, exposed as JobKey.key.
     */
    static final Key instance = new Key();
    private Key() {}
  }
}
