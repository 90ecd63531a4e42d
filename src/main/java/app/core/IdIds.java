/*
 * Holds one fixed literal identifier and one dimension resource taken from the generated R class.
 */
package app.core;

public abstract class IdIds {
    public static int id_7f070261 = 2131165793;
    public static int thumbnailSize = it.tornevia.apps.cardboardcinema.R.dimen.thumbnail_size;
}
