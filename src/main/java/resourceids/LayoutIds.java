/*
 * Abstract static holder for a single mutable int value named layoutRes.
 */
package resourceids;

public abstract class LayoutIds {
    public static int layoutRes = 2130968953;
}
