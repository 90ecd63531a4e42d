/*
 * Sets the visibility of the improved thumbnails search and thumbnail cache size options to the
 * new boolean value.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_constrains$handle_thumbnails_visibility_change extends AFunction {

    // the thumbnail settings are shown only with the thumbnails
    public static Object invokeStatic(Object config, Object oldItem, Object newItem) {
        // One getBoolean read feeds both calls; the function returns what the last
        // setVisibilityForItem returns.
        Object shown = Reflector.invokeNoArgInstanceMember(newItem, "getBoolean", false);
        Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.IMPROVED_THUMBNAILS_SEARCH, shown});
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.THUMBNAIL_CACHE_SIZE, shown});
    }

    @Override
    public Object invoke(Object config, Object oldItem, Object newItem) {
        return invokeStatic(config, oldItem, newItem);
    }
}
