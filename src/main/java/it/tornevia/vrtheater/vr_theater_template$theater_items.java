/*
 * Builds, from one label-lookup function, the theater section of a settings template: a Clojure
 * map whose :name is the looked-up section label and whose :config-items vector holds fourteen
 * entries. Each entry pairs an :id from OptionsConsts with an :item map carrying the label for
 * that id, a default :value and, for numeric settings, a :constrains map of a :unit and a
 * two-element :range. The static fields are created once when the class loads and every call
 * shares them, so each call builds a new map around the same constant values.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;

/**
 * Being an AFunction lets Clojure code call it as a one-argument function; invoke only forwards to
 * invokeStatic, which holds all the logic.
 */
public final class vr_theater_template$theater_items extends AFunction {
    /**
     * Keywords for the map keys; :name labels the section and also each item and option, while
     * :id, :item and :value shape every entry.
     */
    final public static Keyword const__0 = RT.keyword(null, "name");
    final public static Keyword const__1 = RT.keyword(null, "config-items");
    final public static Keyword const__2 = RT.keyword(null, "id");
    final public static Keyword const__3 = RT.keyword(null, "item");
    final public static Keyword const__4 = RT.keyword(null, "value");
    final public static Object const__5 = 15L;
    final public static Keyword const__6 = RT.keyword(null, "constrains");
    /**
     * Shared by many spots: it is the default of pointer opacity, subtitles quad size and cubemap
     * screen distance, and the upper bound of the ranges in const__12, const__15, const__40 and
     * const__46, so changing it moves all seven at once.
     */
    final public static Object const__10 = 100L;
    /**
     * Each constraint map pairs a unit string with a Tuple holding the lower and then the upper
     * bound; this one gives 1..100 for active areas opacity.
     */
    final public static AFn const__12 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(1L, const__10)});
    /**
     * Zero serves both as the lower bound of the pointer opacity range and as the cubemap yaw
     * correction default.
     */
    final public static Object const__13 = 0L;
    final public static AFn const__15 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(const__13, const__10)});
    final public static Keyword const__16 = RT.keyword(null, "visible");
    /**
     * Ten is the lower bound of the subtitles size range and of both viewer distance ranges, and
     * also the cubemap screen lift default.
     */
    final public static Object const__17 = 10L;
    final public static AFn const__20 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(const__17, 150L)});
    /**
     * A Double rather than a Long, matching the fractional 0.01..0.99 range of subtitles quad
     * distance.
     */
    final public static Object const__21 = 0.15;
    final public static AFn const__25 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "", RT.keyword(null, "range"), Tuple.create(0.01, 0.99)});
    /**
     * Keywords for the theater type choice: :options lists maps of :name and :option, :selected
     * names the default :option, and :type is set to :exclusive.
     */
    final public static Keyword const__26 = RT.keyword(null, "options");
    final public static Keyword const__27 = RT.keyword(null, "option");
    final public static Keyword const__28 = RT.keyword(null, "selected");
    final public static Keyword const__29 = RT.keyword(null, "type");
    final public static Keyword const__30 = RT.keyword(null, "exclusive");
    final public static Object const__31 = 75L;
    /**
     * Has the same 10..90 % contents as const__37; viewer to screen distance uses this one and
     * viewer to floor distance the other, so either can be changed without touching the other.
     */
    final public static AFn const__34 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(const__17, 90L)});
    /**
     * Forty is the default of both viewer to floor distance and light multiplier.
     */
    final public static Object const__35 = 40L;
    final public static AFn const__37 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(const__17, 90L)});
    final public static AFn const__40 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "%", RT.keyword(null, "range"), Tuple.create(30L, const__10)});
    /**
     * The unit here is the degree sign, written as a Unicode escape.
     */
    final public static AFn const__44 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "\u00b0", RT.keyword(null, "range"), Tuple.create(-180L, 180L)});
    final public static AFn const__46 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "m", RT.keyword(null, "range"), Tuple.create(1L, const__10)});
    final public static Object const__47 = 145L;
    final public static AFn const__50 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "m", RT.keyword(null, "range"), Tuple.create(1L, 200L)});
    final public static AFn const__53 = (AFn) RT.map(new Object[]{RT.keyword(null, "unit"), "m", RT.keyword(null, "range"), Tuple.create(-100L, const__10)});

    // Builds the theater settings section: each config item is {:id key :item {:name label :value default ...}},
    // where the labels are looked up through the given function.
    public static Object invokeStatic(Object strings) {
        // The argument is cast to IFn and called with a string key here and later with each
        // OptionsConsts id, so it must accept all of them; a non-function argument fails at this
        // cast with a ClassCastException.
        Object section_name = ((IFn)strings).invoke("theater_section");

        // mapUniqueKeys assumes its keys are distinct, which holds because every map here lists
        // different keywords. The vector keeps the items in the order written. Five items, all the
        // cubemap ones, carry :visible false, while pointer always on sets :visible true and has
        // no :constrains, leaving a boolean value. The theater type value is itself a map whose
        // :selected, THEATER_ENV, equals the :option of the second of its four option maps.
        return RT.mapUniqueKeys(new Object[]{const__0, section_name, const__1, RT.vector(new Object[]{
                                // active areas opacity: default 15, 1..100 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.ACTIVE_AREAS_OPACITY, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.ACTIVE_AREAS_OPACITY), const__4, const__5, const__6, const__12})}),

                                // pointer opacity: default 100, 0..100 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.POINTER_OPACITY, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.POINTER_OPACITY), const__4, const__10, const__6, const__15})}),

                                // pointer always on: visible, default false
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.POINTER_ALWAYS_ON, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.POINTER_ALWAYS_ON), const__16, Boolean.TRUE, const__4, Boolean.FALSE})}),

                                // subtitles quad size: default 100, 10..150 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.SUBTITLES_QUAD_SIZE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.SUBTITLES_QUAD_SIZE), const__4, const__10, const__6, const__20})}),

                                // subtitles quad distance: default 0.15, 0.01..0.99
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.SUBTITLES_QUAD_DISTANCE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.SUBTITLES_QUAD_DISTANCE), const__4, const__21, const__6, const__25})}),

                                // theater type: exclusive choice among the environments, theater selected by default
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.THEATER_TYPE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.THEATER_TYPE), const__4,
                                                RT.mapUniqueKeys(new Object[]{const__26, Tuple.create(
                                                                RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.VOID_ENV), const__27, OptionsConsts.VOID_ENV}),
                                                                RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.THEATER_ENV), const__27, OptionsConsts.THEATER_ENV}),
                                                                RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CARDBOARD_THEATER_ENV), const__27, OptionsConsts.CARDBOARD_THEATER_ENV}),
                                                                RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CUBEMAP_THEATER), const__27, OptionsConsts.CUBEMAP_THEATER})),
                                                        const__28, OptionsConsts.THEATER_ENV, const__29, const__30})})}),

                                // viewer to screen distance: default 75, 10..90 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.VIEWER_TO_SCREEN_DISTANCE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.VIEWER_TO_SCREEN_DISTANCE), const__4, const__31, const__6, const__34})}),

                                // viewer to floor distance: default 40, 10..90 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.VIEWER_TO_FLOOR_DISTANCE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.VIEWER_TO_FLOOR_DISTANCE), const__4, const__35, const__6, const__37})}),

                                // light multiplier: default 40, 30..100 %
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.LIGHT_MULTIPLIER, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.LIGHT_MULTIPLIER), const__4, const__35, const__6, const__40})}),

                                // selected cubemap: hidden, default empty
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.SELECTED_CUBEMAP, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.SELECTED_CUBEMAP), const__4, "", const__16, Boolean.FALSE})}),

                                // cubemap yaw correction: hidden, default 0, -180..180 degrees
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.CUBEMAP_YAW_CORRECTION, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CUBEMAP_YAW_CORRECTION), const__4, const__13, const__16, Boolean.FALSE, const__6, const__44})}),

                                // cubemap screen distance: hidden, default 100, 1..100 m
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.CUBEMAP_SCREEN_DISTANCE, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CUBEMAP_SCREEN_DISTANCE), const__4, const__10, const__16, Boolean.FALSE, const__6, const__46})}),

                                // cubemap screen diagonal: hidden, default 145, 1..200 m
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.CUBEMAP_SCREEN_DIAGONAL, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CUBEMAP_SCREEN_DIAGONAL), const__4, const__47, const__16, Boolean.FALSE, const__6, const__50})}),

                                // cubemap screen lift: hidden, default 10, -100..100 m
                                RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.CUBEMAP_SCREEN_LIFT, const__3,
                                        RT.mapUniqueKeys(new Object[]{const__0, ((IFn)strings).invoke(OptionsConsts.CUBEMAP_SCREEN_LIFT), const__4, const__17, const__16, Boolean.FALSE, const__6, const__53})})
                        })});
    }

    @Override
    public Object invoke(Object strings) {
        // Both entry points return a newly built map on each call; nothing is cached between
        // calls.
        return invokeStatic(strings);
    }
}
