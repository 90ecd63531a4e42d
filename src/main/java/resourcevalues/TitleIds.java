/*
 * Abstract static holder for a single mutable int value named titleRes.
 */
package resourcevalues;

public abstract class TitleIds {
    public static int titleRes = 2131820835;
}
