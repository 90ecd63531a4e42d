/*
 * Holds three integer ids for column, item and row margins in public static fields that any code
 * can reassign.
 */
package app.ids.extra;

public abstract class MarginIds {
  public static int columnMarginId = 2131165350;
  public static int itemMarginId = 2131165348;
  public static int rowMarginId = 2131165349;
}
