/*
 * Static int resource identifiers: three fixed literal values and three array resources read from
 * the generated R class.
 */
package app.core;

public abstract class LayoutIds {
    public static int layout_7f030000 = 2130903040;
    public static int layout_7f030001 = 2130903041;
    public static int layout_7f030002 = 2130903042;
    /**
     * This and the two fields below refer to array resources, not layouts, even though they are
     * kept in this class.
     */
    public static int versionMessages = it.tornevia.apps.cardboardcinema.R.array.versionMessages;
    public static int ASPECT_ITEMS = it.tornevia.apps.cardboardcinema.R.array.aspect_items;
    public static int FORMAT_ITEMS = it.tornevia.apps.cardboardcinema.R.array.format_items;
}
