/*
 * Abstract static holder for two mutable int values, primary and secondary.
 */
package resourcevalues;

public abstract class ColorIds {
    public static int primaryRes = 2131099696;
    public static int secondaryRes = 2131099697;
}
