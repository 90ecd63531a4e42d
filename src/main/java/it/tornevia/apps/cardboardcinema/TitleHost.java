package it.tornevia.apps.cardboardcinema;

/**
 * An activity whose action bar title its fragments set.
 */
public interface TitleHost {
    void setActionBarTitle(String title);
}
