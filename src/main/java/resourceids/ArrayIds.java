/*
 * Abstract static holder for a one-element int array and an int field.
 */
package resourceids;

public abstract class ArrayIds {
    public static int[] rawIds = {2130968962};

    public static int rawIdsIndex;
}
