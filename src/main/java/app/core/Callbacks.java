/*
 * Holds a generic callback interface whose call() produces a value of type T.
 */
package app.core;

/**
 * Callback interfaces
 */
public abstract class Callbacks {
    public interface Supplier<T> {
        T call();
    }
}
