/*
 * Holds one integer id in a public static field that any code can reassign.
 */
package app.ids.extra;

public abstract class DimenIds {
  public static int value = 2130969438;
}
