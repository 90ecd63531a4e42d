/*
 * Static int resource identifiers: three fixed literal values and one color taken from the
 * generated R class.
 */
package app.core;

public abstract class DimenIds {
    public static int dimen_7f06001c = 2131099676;
    public static int dimen_7f06001e = 2131099678;
    public static int dimen_7f060034 = 2131099700;
    public static int drawer_selected = it.tornevia.apps.cardboardcinema.R.color.drawer_selected;
}
