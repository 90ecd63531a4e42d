/*
 * Static int drawable resource identifiers: eight fixed literal values and two read from the
 * generated R class, one of them under an upper-case constant-style name.
 */
package app.core;

public abstract class DrawableIds {
    public static int drawable_7f08009b = 2131230875;
    public static int drawable_7f08009d = 2131230877;
    public static int drawable_7f08009e = 2131230878;
    public static int drawable_7f08009f = 2131230879;
    public static int drawable_7f0800a6 = 2131230886;
    public static int drawable_7f0800ac = 2131230892;
    public static int drawable_7f0800b0 = 2131230896;
    public static int drawable_7f0800b4 = 2131230900;
    public static int ic_menu = it.tornevia.apps.cardboardcinema.R.drawable.ic_menu;
    public static int LANGUAGES_ICON = it.tornevia.apps.cardboardcinema.R.drawable.ic_languages_unknown;
}
