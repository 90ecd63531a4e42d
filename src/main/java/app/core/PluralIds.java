package app.core;

public abstract class PluralIds {
    public static int plural_7f0f0002 = 2131689474;
    public static int plural_7f0f0003 = 2131689475;
    /**
     * Named fields read plurals resources from the app's R class.
     */
    public static int movieCount = it.tornevia.apps.cardboardcinema.R.plurals.movie_count;
    public static int subtitleCount = it.tornevia.apps.cardboardcinema.R.plurals.subtitle_count;
}
