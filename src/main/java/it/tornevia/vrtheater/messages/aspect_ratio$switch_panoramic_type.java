/*
 * Toggles between screen and panorama. A panoramic instance yields the ratio held in screen_16:9
 * and any other instance yields the one in screen_2:1, each built anew as a DefaultAspectRatio.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// a panorama becomes the 16:9 screen, a screen the 360 degrees (2:1) panorama
public final class aspect_ratio$switch_panoramic_type extends AFunction {
    public static final Var SCREEN_16_9 = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_16:9");
    public static final Var SCREEN_2_1 = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_2:1");

    public static Object invokeStatic(Object self) {
        // Only the current instance's flag is read, so every panorama maps to the same screen
        // whatever its numbers.
        Object other = ((DefaultAspectRatio) self).isPanoramic() ? SCREEN_16_9.getRawRoot() : SCREEN_2_1.getRawRoot();
        return new DefaultAspectRatio(RT.intCast(RT.nth(other, 0)), RT.intCast(RT.nth(other, 1)), RT.booleanCast(RT.nth(other, 2)));
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
