/*
 * Holds one integer id in a public static field that any code can reassign.
 */
package app.ids;

public abstract class StringIds {
  public static int value = 2131821677;
}
