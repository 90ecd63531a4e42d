/*
 * Abstract static holder for a single mutable int value named iconRes.
 */
package resourceids;

public abstract class IconIds {
    public static int iconRes = 2131165291;
}
