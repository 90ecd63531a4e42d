/*
 * Static guard helpers that return normally when a condition holds and otherwise throw an
 * unchecked exception: IllegalStateException for state checks, IllegalArgumentException for
 * checkArgument and NullPointerException for null checks. The Object overloads of check,
 * checkNotNull and validate all delegate to notNull, and assertTrue delegates to check, so these
 * share one message.
 */
package util;

import java.util.Objects;

// Runtime checks: a failed one throws; checkState throws IllegalStateException, which callers catch.
public final class Checks {
    /**
     * The private constructor blocks instantiation from outside the class.
     */
    private Checks() {
    }

    public static void check(boolean condition) {
        if (!condition) throw new IllegalStateException("Check failed");
    }

    public static void check(Object value) {
        notNull(value);
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException("Unexpected state");
    }

    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException("Invalid argument");
    }

    public static void checkNotNull(Object value) {
        notNull(value);
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void notNull(Object value) {
        if (value == null) throw new NullPointerException("Unexpected null value");
    }

    public static void checkNull(Object value) {
        // The unexpected value's toString is built into the message only on failure.
        if (value != null) throw new IllegalStateException("Expected null, found " + value);
    }

    public static void checkEquals(Object expected, Object actual) {
        // Objects.equals treats two nulls as equal, so checkEquals(null, null) passes.
        if (!Objects.equals(expected, actual)) throw new IllegalStateException("Expected " + expected + ", found " + actual);
    }

    public static void assertTrue(boolean condition) {
        check(condition);
    }

    public static void verify(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static void validate(Object value) {
        notNull(value);
    }

    /**
     * fail and error throw on every call, so code after them never runs.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
