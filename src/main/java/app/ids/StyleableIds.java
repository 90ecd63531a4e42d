/*
 * Groups two id arrays with index constants into them; indexEmpty and indexZero default to 0, and
 * indexOne and indexTwo are both 1.
 */
package app.ids;

public abstract class StyleableIds {
  public static int indexEmpty;
  public static int indexOne = 1;
  public static int indexTwo = 1;
  public static int indexZero;
  public static int[] styleableAttrs = new int[] {
      2130969155, 2130969522};
  /**
   * There are seven entries, so indexSeven = 6 is the last valid index.
   */
  public static int[] styleableFields = new int[] {
      16842931, 2130969167, 2130969168, 2130969169, 2130969214, 2130969223, 2130969224};
  public static int indexThree = 2;
  public static int indexFour = 3;
  public static int indexFive = 4;
  public static int indexSix = 5;
  public static int indexSeven = 6;
}
