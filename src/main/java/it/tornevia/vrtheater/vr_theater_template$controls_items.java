/*
 * Builds the controls section of the option template as nested Clojure maps. A resource conversion
 * function turns each resource id into a display name for the section, each item and each choice.
 * Each entry of :config-items pairs an :id with an :item holding :name, the default :value and,
 * for numeric options, a :constrains map of :unit and a two-element :range; choice options instead
 * hold a value map with :options, :type and :selected.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;

public final class vr_theater_template$controls_items extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "name");
    public static final Keyword const__1 = RT.keyword(null, "config-items");
    public static final Keyword const__2 = RT.keyword(null, "id");
    public static final Keyword const__3 = RT.keyword(null, "item");
    public static final Keyword const__4 = RT.keyword(null, "value");
    public static final Keyword const__5 = RT.keyword(null, "options");
    public static final Keyword const__6 = RT.keyword(null, "option");
    public static final Keyword const__7 = RT.keyword(null, "type");
    public static final Keyword const__8 = RT.keyword(null, "selected");
    public static final Keyword const__9 = RT.keyword(null, "constrains");
    public static final Keyword const__10 = RT.keyword(null, "multiple");
    public static final Keyword const__11 = RT.keyword(null, "exclusive");

    /**
     * Builds {:unit u :range [lo hi]}; for example constrains("s", 0.5, 5.0) gives {:unit "s"
     * :range [0.5 5.0]}.
     */
    static AFn constrains(String unit, Object lo, Object hi) {
        return (AFn) RT.map(RT.keyword(null, "unit"), unit, RT.keyword(null, "range"), Tuple.create(lo, hi));
    }

    /**
     * A null constraint leaves the :constrains key out rather than storing nil; mapUniqueKeys
     * skips the duplicate key check, so the keys given must differ.
     */
    static Object item(IFn fn, String id, Object value, AFn constrains) {
        Object item = constrains == null
                ? RT.mapUniqueKeys(const__0, fn.invoke(id), const__4, value)
                : RT.mapUniqueKeys(const__0, fn.invoke(id), const__4, value, const__9, constrains);
        return RT.mapUniqueKeys(const__2, id, const__3, item);
    }

    /**
     * The label goes through the conversion function while the option value is stored as given.
     */
    static Object choice(IFn fn, String label, String option) {
        return RT.mapUniqueKeys(const__0, fn.invoke(label), const__6, option);
    }

    // Builds the controls section: control schemes, seek and seek bar, controls placement
    public static Object invokeStatic(Object resource_conversion_function) {
        // The cast fails with ClassCastException unless the argument is a Clojure function.
        IFn fn = (IFn) resource_conversion_function;
        // Control schemes are a :multiple choice with both schemes selected by default as a set,
        // while the seek bar position is :exclusive with bottom selected and each position used as
        // its own label resource. Every numeric default lies inside its own range, for example a
        // controls pitch of -30 within -90 to 90 degrees; the activation delay uses Double values
        // and every other number is a Long.
        return RT.mapUniqueKeys(const__0, fn.invoke(OptionsConsts.CONTROLS_PLACEMENT_SECTION), const__1, RT.vector(
                item(fn, OptionsConsts.ACTIVE_CONTROL_SCHEMES, RT.mapUniqueKeys(const__5, Tuple.create(
                        choice(fn, OptionsConsts.TAP_ACTIVATION, OptionsConsts.TAP_CONTROL_SCHEME),
                        choice(fn, OptionsConsts.VISUAL_ACTIVATION, OptionsConsts.VISUAL_CONTROL_SCHEME)),
                        const__7, const__10, const__8, RT.set(OptionsConsts.TAP_CONTROL_SCHEME, OptionsConsts.VISUAL_CONTROL_SCHEME)), null),
                item(fn, OptionsConsts.VISUAL_ACTIVATION_DELAY, 1.5, constrains("s", 0.5, 5.0)),
                item(fn, OptionsConsts.ALIGN_COUNTDOWN_INTERVAL, 3L, constrains("s", 0L, 10L)),
                item(fn, OptionsConsts.FAST_FORWARD_BACKWARD_SPEED, 8L, constrains("x", 2L, 32L)),
                item(fn, OptionsConsts.FORWARD_BACKWARD_STEP, 10L, constrains("s", 1L, 120L)),
                item(fn, OptionsConsts.SEEK_BAR_SHOW_BAR, Boolean.TRUE, null),
                item(fn, OptionsConsts.SEEK_BAR_AUTO_HIDE, Boolean.TRUE, null),
                item(fn, OptionsConsts.SEEK_BAR_OPACITY, 80L, constrains("%", 10L, 100L)),
                item(fn, OptionsConsts.SEEK_BAR_POSITION, RT.mapUniqueKeys(const__5, Tuple.create(
                        choice(fn, OptionsConsts.SEEK_BAR_POSITION_TOP, OptionsConsts.SEEK_BAR_POSITION_TOP),
                        choice(fn, OptionsConsts.SEEK_BAR_POSITION_BOTTOM, OptionsConsts.SEEK_BAR_POSITION_BOTTOM),
                        choice(fn, OptionsConsts.SEEK_BAR_POSITION_LEFT, OptionsConsts.SEEK_BAR_POSITION_LEFT),
                        choice(fn, OptionsConsts.SEEK_BAR_POSITION_RIGHT, OptionsConsts.SEEK_BAR_POSITION_RIGHT)),
                        const__7, const__11, const__8, OptionsConsts.SEEK_BAR_POSITION_BOTTOM), null),
                item(fn, OptionsConsts.CONTROLS_CHECK_PERIOD, 100L, constrains("ms", 16L, 1000L)),
                item(fn, OptionsConsts.CONTROLS_PITCH, -30L, constrains("\u00b0", -90L, 90L)),
                item(fn, OptionsConsts.CONTROLS_YAW, 0L, constrains("\u00b0", -180L, 180L)),
                item(fn, OptionsConsts.PANORAMIC_CONTROLS_PITCH, -60L, constrains("\u00b0", -90L, 90L)),
                item(fn, OptionsConsts.PANORAMIC_CONTROLS_YAW, 0L, constrains("\u00b0", -180L, 180L)),
                item(fn, OptionsConsts.CONTROLS_TRIGGER_SIZE, 100L, constrains("%", 50L, 200L))));
    }

    @Override
    public Object invoke(Object resource_conversion_function) {
        return invokeStatic(resource_conversion_function);
    }
}
