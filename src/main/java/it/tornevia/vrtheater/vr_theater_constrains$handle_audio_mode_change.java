/*
 * Hides the stereo width option for plain stereo and shows it for any other audio mode.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class vr_theater_constrains$handle_audio_mode_change extends AFunction {

    // plain stereo has no spatial renderer, so no head tracked stereo width
    public static Object invokeStatic(Object config, Object newItem) {
        // Util.equiv compares the new item's string with AUDIO_MODE_STEREO; an equal value gives
        // spatial false.
        boolean spatial = !Util.equiv(OptionsConsts.AUDIO_MODE_STEREO, Reflector.invokeNoArgInstanceMember(newItem, "getString", false));
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem", new Object[]{OptionsConsts.STEREO_WIDTH, spatial});
    }

    @Override
    public Object invoke(Object config, Object newItem) {
        return invokeStatic(config, newItem);
    }
}
