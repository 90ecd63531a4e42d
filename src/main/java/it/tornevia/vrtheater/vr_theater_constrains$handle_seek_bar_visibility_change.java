/*
 * Sets the visibility of the seek bar's auto hide, opacity and position options to the new
 * show-bar value.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_constrains$handle_seek_bar_visibility_change extends AFunction {

    // the seek bar settings are shown only with the seek bar
    public static Object invokeStatic(Object config, Object oldItem, Object newItem) {
        // The boxed result of getBoolean goes as is to each of the three calls, so the three
        // options always share one visibility.
        Object shown = Reflector.invokeNoArgInstanceMember(newItem, "getBoolean", false);
        Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.SEEK_BAR_AUTO_HIDE, shown});
        Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.SEEK_BAR_OPACITY, shown});
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.SEEK_BAR_POSITION, shown});
    }

    @Override
    public Object invoke(Object config, Object oldItem, Object newItem) {
        return invokeStatic(config, oldItem, newItem);
    }
}
