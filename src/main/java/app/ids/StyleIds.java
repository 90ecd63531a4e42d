/*
 * Holds one integer id in a public static field that any code can reassign.
 */
package app.ids;

public abstract class StyleIds {
  public static int value = 2130968881;
}
