/*
 * Single-method callback that maps one result object to another object.
 */
package functional;

public interface ResultHandler {
    Object apply(Object result);
}
