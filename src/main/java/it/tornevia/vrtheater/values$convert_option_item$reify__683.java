/*
 * Presents a choice map as a ConfigChoice, reading :option as the id and :name as the description
 * on each call.
 */
package it.tornevia.vrtheater;

import clojure.lang.Keyword;
import clojure.lang.RT;

import it.tornevia.lib.configuration.ConfigChoice;

// (reify ConfigChoice (getId [_] (:option option)) (getDescription [_] (:name option)))
public final class values$convert_option_item$reify__683 implements ConfigChoice {
    public static final Keyword OPTION_KW = RT.keyword(null, "option");
    public static final Keyword NAME_KW = RT.keyword(null, "name");
    /**
     * The map is held as given. A non-String under either key makes that getter throw
     * ClassCastException, while a missing key returns null.
     */
    final Object option;

    public values$convert_option_item$reify__683(Object option) {
        this.option = option;
    }

    @Override
    public String getId() {
        return (String) RT.get(option, OPTION_KW);
    }

    @Override
    public String getDescription() {
        return (String) RT.get(option, NAME_KW);
    }
}
