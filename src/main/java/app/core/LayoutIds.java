package app.core;

public abstract class LayoutIds {
    public static int layout_7f030000 = 2130903040;
    public static int layout_7f030001 = 2130903041;
    public static int layout_7f030002 = 2130903042;
}
