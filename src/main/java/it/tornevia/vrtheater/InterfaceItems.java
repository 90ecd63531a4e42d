/*
 * Builds the interface section of the settings description as nested immutable Clojure maps.
 * invokeStatic takes a config and a strings function, and every label in the result comes from
 * invoking strings with an option id. Config supplies only the :show-debug-options flag, which the
 * two debug entries use. Each entry has the shape {:id option-id, :item {:name label, :value
 * default}}, where the default is a boolean, a number with constraints, or an options map with a
 * :type and a :selected choice. The entries are gathered in a fixed order under :config-items,
 * beside the section's :name.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Tuple;

/**
 * Callable as a two-argument Clojure function. invoke delegates to invokeStatic, so both entry
 * points build a new structure on each call. Only the two static lookup thunks carry state from
 * one call to the next.
 */
public final class InterfaceItems extends AFunction {
    /**
     * The keywords are interned once at class load and reused by every call. All the map keys
     * built below come from these fields, except the :show-debug-options key held by the two
     * lookup sites.
     */
    public static final Keyword NAME_KEY = RT.keyword(null, "name");
    public static final Keyword CONFIG_ITEMS_KEY = RT.keyword(null, "config-items");
    public static final Keyword ID_KEY = RT.keyword(null, "id");
    public static final Keyword ITEM_KEY = RT.keyword(null, "item");
    public static final Keyword VALUE_KEY = RT.keyword(null, "value");
    public static final Keyword OPTIONS_KEY = RT.keyword(null, "options");
    public static final Keyword OPTION_KEY = RT.keyword(null, "option");
    public static final Keyword TYPE_KEY = RT.keyword(null, "type");
    public static final Keyword EXCLUSIVE_KEY = RT.keyword(null, "exclusive");
    public static final Keyword SELECTED_KEY = RT.keyword(null, "selected");
    /**
     * This boxed 100 serves twice: as the default :value of the neck-model entry, and as the upper
     * bound of the percent range in PERCENT_CONSTRAINS.
     */
    public static final Object ONE_HUNDRED = 100L;
    public static final Keyword CONSTRAINS_KEY = RT.keyword(null, "constrains");
    /**
     * The shared constraint map {:unit "%", :range [0 100]} is attached to the neck-model entry.
     * It is a persistent map built once, so the same instance appears in every result.
     */
    public static final AFn PERCENT_CONSTRAINS = (AFn)RT.map(RT.keyword(null, "unit"),"%",RT.keyword(null, "range"),Tuple.create(0L, ONE_HUNDRED));
    public static final Keyword MULTIPLE_KEY = RT.keyword(null, "multiple");
    public static final Keyword VISIBLE_KEY = RT.keyword(null, "visible");

    /**
     * strings is cast to IFn before its first use, so a non-function argument throws
     * ClassCastException before any map is built. config is only read through the two
     * :show-debug-options lookups near the end.
     */
    public static Object invokeStatic(Object config, Object strings) {
        // Each array holds the key/value pairs of one map: four slots hold two pairs and six slots
        // hold three. The keys within each array are distinct, as mapUniqueKeys expects.
        Object[] obj = new Object[4];
        Object[] obj1 = new Object[4];
        Object[] obj2 = new Object[4];
        Object[] obj3 = new Object[4];
        Object[] obj4 = new Object[4];
        Object[] obj5 = new Object[4];
        Object[] obj6 = new Object[4];
        Object[] obj7 = new Object[4];
        Object[] obj8 = new Object[4];
        Object[] obj9 = new Object[4];
        Object[] obj10 = new Object[4];
        Object[] obj11 = new Object[4];
        Object[] obj12 = new Object[4];
        Object[] obj13 = new Object[4];
        Object[] obj14 = new Object[4];
        Object[] obj15 = new Object[4];
        Object[] obj16 = new Object[6];
        Object[] obj17 = new Object[4];
        Object[] obj18 = new Object[4];
        Object[] obj19 = new Object[4];
        Object[] obj21 = new Object[4];
        Object[] obj22 = new Object[4];
        Object[] obj23 = new Object[4];
        Object[] obj24 = new Object[6];
        Object[] obj25 = new Object[4];
        Object[] obj26 = new Object[4];
        Object[] obj27 = new Object[6];
        Object[] obj28 = new Object[4];
        Object[] obj29 = new Object[4];
        Object[] obj30 = new Object[4];
        Object[] obj31 = new Object[4];
        Object[] obj32 = new Object[4];
        Object[] obj33 = new Object[6];
        Object[] obj34 = new Object[4];
        Object[] obj35 = new Object[4];
        Object[] obj36 = new Object[4];
        Object[] obj37 = new Object[4];
        Object[] obj38 = new Object[4];
        Object[] obj39 = new Object[6];
        Object[] obj40 = new Object[4];
        Object[] obj41 = new Object[6];
        Object[] obj42 = new Object[4];
        Object[] obj43 = new Object[4];


        // kw is the :name key. It fills the label slot of every option, every item value and the
        // section itself.
        Keyword kw = NAME_KEY;

        IFn strkw = (IFn)strings;
        // strings maps an id to its label; here it gives the title of the whole section, stored
        // under :name at the end.
        Object t_interface_section = strkw.invoke("interface_section");
        Keyword config_items = CONFIG_ITEMS_KEY;
        Keyword id = ID_KEY;
        // The provider id is used raw as the entry's :id, and is also passed through strings to
        // get the entry's label.
        String orientation_provider = OptionsConsts.ORIENTATION_PROVIDER;
        Keyword item = ITEM_KEY;
        Object t_orientation_provider = strkw.invoke(OptionsConsts.ORIENTATION_PROVIDER);
        Keyword value = VALUE_KEY;
        Keyword options = OPTIONS_KEY;
        obj36 [0] = kw;
        Object t_orientation_provider_cardboard = strkw.invoke(OptionsConsts.CARDBOARD_SDK_PROVIDER);
        obj36[1] = t_orientation_provider_cardboard;
        obj36[2] = OPTION_KEY;
        String cardboard = OptionsConsts.CARDBOARD;
        obj36[3] = cardboard;
        // Each exclusive choice is a map {:name label, :option id}. The :option string is the
        // value that the parent's :selected refers to.
        IPersistentMap cardboard_options = RT.mapUniqueKeys(obj36);

        obj35[0] = kw;
        Object t_orientation_improved_provider = strkw.invoke(OptionsConsts.IMPROVED_ORIENTATION_PROVIDER1);
        obj35[1] = t_orientation_improved_provider;
        obj35[2] = OPTION_KEY;
        String improved_option1_value = OptionsConsts.APACHA1;
        obj35[3] = improved_option1_value;
        IPersistentMap improved_option1 = RT.mapUniqueKeys(obj35);

        obj34[0] = kw;
        Object t_orientation_improved_provider2 = strkw.invoke(OptionsConsts.IMPROVED_ORIENTATION_PROVIDER2);
        obj34[1] = t_orientation_improved_provider2;
        obj34[2] = OPTION_KEY;
        String improved_option2_value = OptionsConsts.APACHA2;
        obj34[3] = improved_option2_value;
        IPersistentMap improved_option2 = RT.mapUniqueKeys(obj34);

        // The vector keeps the options in this order: cardboard first, then the two improved
        // providers.
        IPersistentVector providers_options = Tuple.create(cardboard_options, improved_option1, improved_option2);

        Keyword type = TYPE_KEY;
        Keyword exclusive = EXCLUSIVE_KEY;
        Keyword selected = SELECTED_KEY;

        obj33[0] = options;
        obj33[1] = providers_options;
        obj33[2] = type;
        obj33[3] = exclusive;
        obj33[4] = selected;
        obj33[5] = cardboard;
        // This is an exclusive choice whose default is the cardboard option. Its :selected is the
        // same string object used as that option's :option.
        IPersistentMap orientation_provider_options = RT.mapUniqueKeys(obj33);
        obj32[0] = kw;
        obj32[1] = t_orientation_provider;
        obj32[2] = value;
        obj32[3] = orientation_provider_options;
        // The inner map pairs the label with the options value, and the next map pairs the raw id
        // with it under :item. Every entry below follows this two-level shape.
        IPersistentMap orientation_provider_options_item = RT.mapUniqueKeys(obj32);
        obj31[0] = id;
        obj31[1] = orientation_provider;
        obj31[2] = item;
        obj31[3] = orientation_provider_options_item;
        IPersistentMap orientation_provider_item = RT.mapUniqueKeys(obj31);
        obj30[0] = kw;
        Object t_orientation_landscape = strkw.invoke(OptionsConsts.VR_LANDSCAPE_ORIENTATION);
        // The automatic option's id doubles as its :option value. The two forced variants below
        // use the same pattern.
        String orientation_landscape = OptionsConsts.AUTOMATIC_VR_LANDSCAPE_ORIENTATION;
        Object t_orientation_landscape_automatic = strkw.invoke(OptionsConsts.AUTOMATIC_VR_LANDSCAPE_ORIENTATION);
        obj30[1] = t_orientation_landscape_automatic;
        obj30[2] = OPTION_KEY;
        obj30[3] = orientation_landscape;
        IPersistentMap orientation_landscape_automatic = RT.mapUniqueKeys(obj30);
        obj29[0] = kw;
        String orientation_landscape_forced = OptionsConsts.FORCE_VR_LANDSCAPE_ORIENTATION;
        Object t_orientation_landscape_forced = strkw.invoke(OptionsConsts.FORCE_VR_LANDSCAPE_ORIENTATION);
        obj29[1] = t_orientation_landscape_forced;
        obj29[2] = OPTION_KEY;
        obj29[3] = orientation_landscape_forced;
        IPersistentMap orientation_landscape_forced_m = RT.mapUniqueKeys(obj29);
        obj28[0] = kw;
        String orientation_landscape_forced_reverse = OptionsConsts.FORCE_VR_REVERSE_LANDSCAPE_ORIENTATION;
        Object t_orientation_landscape_forced_reverse = strkw.invoke(OptionsConsts.FORCE_VR_REVERSE_LANDSCAPE_ORIENTATION);
        obj28[1] = t_orientation_landscape_forced_reverse;
        obj28[2] = OPTION_KEY;
        obj28[3] = orientation_landscape_forced_reverse;
        IPersistentMap orientation_landscape_forced_reverse_m = RT.mapUniqueKeys(obj28);
        IPersistentVector landscape_orientation_options = Tuple.create(orientation_landscape_automatic, orientation_landscape_forced_m, orientation_landscape_forced_reverse_m);
        obj27[0] = options;
        obj27[1] = landscape_orientation_options;
        obj27[2] = type;
        obj27[3] = exclusive;
        obj27[4] = selected;
        // Landscape defaults to the forced option, not to the automatic one.
        obj27[5] = orientation_landscape_forced;
        IPersistentMap orientation_landscape_options_k = RT.mapUniqueKeys(obj27);
        obj26[0] = kw;
        obj26[1] = t_orientation_landscape;
        obj26[2] = value;
        obj26[3] = orientation_landscape_options_k;
        IPersistentMap orientation_landscape_item_value = RT.mapUniqueKeys(obj26);
        obj25[0] = id;
        obj25[1] = OptionsConsts.VR_LANDSCAPE_ORIENTATION;
        obj25[2] = item;
        obj25[3] = orientation_landscape_item_value;
        IPersistentMap orientation_landscape_item = RT.mapUniqueKeys(obj25);

        obj24[0] = kw;
        String camera_neck_model = OptionsConsts.CARDBOARD_SDK_NECK_MODEL_FACTOR;
        Object t_camera_neck_model = strkw.invoke(OptionsConsts.CARDBOARD_SDK_NECK_MODEL_FACTOR);
        obj24[1] = t_camera_neck_model;
        obj24[2] = value;
        // The neck-model default is 100, and its :constrains limit it to the range 0 to 100
        // percent, so the default sits at the top of that range.
        Object one_hundred = ONE_HUNDRED;
        obj24[3] = one_hundred;
        Keyword constrains_kw = CONSTRAINS_KEY;
        obj24[4] = constrains_kw;
        AFn constrains = PERCENT_CONSTRAINS;
        obj24[5] = constrains;
        IPersistentMap camera_neck_model_item_value = RT.mapUniqueKeys(obj24);
        obj23[0] = id;
        obj23[1] = camera_neck_model;
        obj23[2] = item;
        obj23[3] = camera_neck_model_item_value;
        IPersistentMap camera_neck_model_item = RT.mapUniqueKeys(obj23);
        obj22[0] = kw;
        String async_reprojection_enabled = OptionsConsts.ASYNC_REPROJECTION_ENABLED;
        Object t_async_reprojection_enabled = strkw.invoke(OptionsConsts.ASYNC_REPROJECTION_ENABLED);
        obj22[1] = t_async_reprojection_enabled;
        obj22[2] = value;
        // A single Boolean.FALSE, and later a single Boolean.TRUE, fill every boolean default in
        // the result.
        Boolean false_s = Boolean.FALSE;
        obj22[3] = false_s;
        IPersistentMap async_reprojection_enabled_item_value = RT.mapUniqueKeys(obj22);
        obj21[0] = id;
        obj21[1] = async_reprojection_enabled;
        obj21[2] = item;
        obj21[3] = async_reprojection_enabled_item_value;
        IPersistentMap async_reprojection_enabled_item = RT.mapUniqueKeys(obj21);
        String autoalignment_trigger = OptionsConsts.ALIGN_CB_SDK_ACTION;
        // For this entry the :id comes from ALIGN_CB_SDK_ACTION, while the label is looked up with
        // ALIGN_ACTION. The two keys differ only here; every other entry uses the same constant
        // for both.
        Object align_action = OptionsConsts.ALIGN_ACTION;
        Object t_autoalignment_trigger = strkw.invoke(align_action);

        obj19[0] = kw;
        obj19[1] = strkw.invoke(OptionsConsts.LOWERCASE_PITCH);
        obj19[2] = OPTION_KEY;
        String pitch = OptionsConsts.PITCH;
        obj19[3] = pitch;
        IPersistentMap autoalignment_pitch = RT.mapUniqueKeys(obj19);
        obj18[0] = kw;
        obj18[1] = strkw.invoke(OptionsConsts.LOWERCASE_YAW);
        obj18[2] = OPTION_KEY;
        String yaw = OptionsConsts.YAW;
        obj18[3] = yaw;
        IPersistentMap autoalignment_yaw = RT.mapUniqueKeys(obj18);
        obj17[0] = kw;
        obj17[1] = strkw.invoke(OptionsConsts.LOWERCASE_ROLL);
        obj17[2] = OPTION_KEY;
        String roll = OptionsConsts.ROLL;
        obj17[3] = roll;
        IPersistentMap autoalignment_roll = RT.mapUniqueKeys(obj17);
        IPersistentVector autoalignment_pitch_yaw_roll = Tuple.create(autoalignment_pitch, autoalignment_yaw, autoalignment_roll);

        Keyword multiple = MULTIPLE_KEY;
        // With :type :multiple, :selected is a set of option strings rather than a single string.
        // Here all three axes, pitch, yaw and roll, start selected.
        IPersistentSet selected_autoalignment_pitch_yaw_roll = RT.set(pitch, yaw, roll);
        obj16[0] = options;
        obj16[1] = autoalignment_pitch_yaw_roll;
        obj16[2] = type;
        obj16[3] = multiple;
        obj16[4] = selected;
        obj16[5] = selected_autoalignment_pitch_yaw_roll;
        IPersistentMap autoalignment_pitch_yaw_roll_options = RT.mapUniqueKeys(obj16);
        obj15[0] = kw;
        obj15[1] = t_autoalignment_trigger;
        obj15[2] = value;
        obj15[3] = autoalignment_pitch_yaw_roll_options;
        IPersistentMap autoalignment_pitch_yaw_roll_options_item_value = RT.mapUniqueKeys(obj15);
        obj14[0] = id;
        obj14[1] = autoalignment_trigger;
        obj14[2] = item;
        obj14[3] = autoalignment_pitch_yaw_roll_options_item_value;
        IPersistentMap autoalignment_pitch_yaw_roll_options_item = RT.mapUniqueKeys(obj14);
        obj13[0] = kw;
        String theater_loop_movie = OptionsConsts.LOOP_MOVIE;
        Object t_theater_loop_movie = strkw.invoke(OptionsConsts.LOOP_MOVIE);
        obj13[1] = t_theater_loop_movie;
        obj13[2] = value;
        obj13[3] = false_s;
        IPersistentMap theater_loop_movie_item_value = RT.mapUniqueKeys(obj13);
        obj12[0] = id;
        obj12[1] = theater_loop_movie;
        obj12[2] = item;
        obj12[3] = theater_loop_movie_item_value;
        IPersistentMap theater_loop_movie_item = RT.mapUniqueKeys(obj12);

        obj11[0] = kw;
        String theater_starts_locked = OptionsConsts.THEATER_STARTS_LOCKED;
        Object t_theater_starts_locked = strkw.invoke(OptionsConsts.THEATER_STARTS_LOCKED);
        obj11[1] = t_theater_starts_locked;
        obj11[2] = value;
        obj11[3] = false_s;
        IPersistentMap theater_start_locked_item_value = RT.mapUniqueKeys(obj11);
        obj10[0] = id;
        obj10[1] = theater_starts_locked;
        obj10[2] = item;
        obj10[3] = theater_start_locked_item_value;
        IPersistentMap theater_start_locked_item = RT.mapUniqueKeys(obj10);
        obj9[0] = kw;


        String auto_play_movie = OptionsConsts.AUTO_PLAY_MOVIE;
        Object t_auto_play_movie = strkw.invoke(OptionsConsts.AUTO_PLAY_MOVIE);

        // TRUE becomes the default for the auto-play, track-reset, autodetect,
        // panoramic-alignment, subtitle-match and remember-aspect-ratio entries.
        Boolean true_s = Boolean.TRUE;

        obj9[1] = t_auto_play_movie;
        obj9[2] = value;
        obj9[3] = true_s;
        IPersistentMap auto_play_movie_item_value = RT.mapUniqueKeys(obj9);
        obj8[0] = id;
        obj8[1] = auto_play_movie;
        obj8[2] = item;
        obj8[3] = auto_play_movie_item_value;
        IPersistentMap auto_play_movie_item = RT.mapUniqueKeys(obj8);
        obj7[0] = kw;
        String movie_start_as_inverted = OptionsConsts.MOVIES_START_WITH_INVERTED_3D;
        // The local holding the id is passed to strings here. It is the same key that is stored as
        // the entry's :id below.
        Object t_movie_start_as_inverted = strkw.invoke(movie_start_as_inverted);
        obj7[1] = t_movie_start_as_inverted;
        obj7[2] = value;
        obj7[3] = false_s;
        IPersistentMap start_with_inverted_3d_item_value = RT.mapUniqueKeys(obj7);
        obj6[0] = id;
        obj6[1] = movie_start_as_inverted;
        obj6[2] = item;
        obj6[3] = start_with_inverted_3d_item_value;
        IPersistentMap start_with_inverted_3d_item = RT.mapUniqueKeys(obj6);
        obj5[0] = kw;
        String track_selection_resets_progress = OptionsConsts.CHANGING_TRACK_RESETS_PROGRESS;
        Object t_track_selection_resets_progress = strkw.invoke(OptionsConsts.CHANGING_TRACK_RESETS_PROGRESS);
        obj5[1] = t_track_selection_resets_progress;
        obj5[2] = value;
        obj5[3] = true_s;
        IPersistentMap changing_track_reset_progress_item_value = RT.mapUniqueKeys(obj5);
        obj4[0] = id;
        obj4[1] = track_selection_resets_progress;
        obj4[2] = item;
        obj4[3] = changing_track_reset_progress_item_value;
        IPersistentMap changing_track_reset_progress_item = RT.mapUniqueKeys(obj4);
        obj3[0] = kw;
        String autodetect_on_track_changed = OptionsConsts.AUTODETECT_ON_TRACK_CHANGE;
        Object t_autodetect_on_track_changed = strkw.invoke(OptionsConsts.AUTODETECT_ON_TRACK_CHANGE);
        obj3[1] = t_autodetect_on_track_changed;
        obj3[2] = value;
        obj3[3] = true_s;
        IPersistentMap autodetect_on_track_changed_item_value = RT.mapUniqueKeys(obj3);
        obj2[0] = id;
        obj2[1] = autodetect_on_track_changed;
        obj2[2] = item;
        obj2[3] = autodetect_on_track_changed_item_value;
        IPersistentMap autodetect_on_track_changed_item = RT.mapUniqueKeys(obj2);
        obj1[0] = kw;
        String panoramic_mode_alignment = OptionsConsts.PANORAMIC_MODE_ALIGNMENT;
        Object t_panoramic_mode_alignment = strkw.invoke(OptionsConsts.PANORAMIC_MODE_ALIGNMENT);

        obj1[1] = t_panoramic_mode_alignment;
        obj1[2] = value;
        obj1[3] = true_s;
        IPersistentMap panoramic_mode_alignment_item_value = RT.mapUniqueKeys(obj1);
        obj[0] = id;
        obj[1] = panoramic_mode_alignment;
        obj[2] = item;
        obj[3] = panoramic_mode_alignment_item_value;
        IPersistentMap panoramic_mode_alignment_item = RT.mapUniqueKeys(obj);

        obj37[0] = kw;
        String autosub_content_match = OptionsConsts.MATCHING_SUBS_AUTODETECT;

        Object t_autosub_content_match = strkw.invoke(OptionsConsts.MATCHING_SUBS_AUTODETECT);


        obj37[1] = t_autosub_content_match;
        obj37[2] = value;
        obj37[3] = true_s;
        IPersistentMap matching_subs_autodetect_item_value = RT.mapUniqueKeys(obj37);
        obj38[0] = id;

        obj38[1] = autosub_content_match;
        obj38[2] = item;
        obj38[3] = matching_subs_autodetect_item_value;

        IPersistentMap matching_subs_autodetect_item = RT.mapUniqueKeys(obj38);

        String asp_debug = OptionsConsts.DEBUG_UI_REMEMBER_ASPECT_RATIO;
        Object t_asp_debug = strkw.invoke(OptionsConsts.DEBUG_UI_REMEMBER_ASPECT_RATIO);



        // a cached lookup thunk returns itself on a miss, so the site is re-resolved for this target
        ILookupThunk thunk__show_debug_opts = showDebugOptionsThunk;
        // When config is a Clojure map, the first call finds the site itself as the cached thunk
        // and misses. The fault then installs a thunk specialised to config's class, and that
        // thunk stays in the static field for later calls with the same class.
        Object ret__show_debug_opts = thunk__show_debug_opts.get(config);
        Object show_debug_opts = thunk__show_debug_opts == ret__show_debug_opts ? (showDebugOptionsThunk = showDebugOptionsSite.fault(config)).get(config) : ret__show_debug_opts;



        Keyword visible = VISIBLE_KEY;

        obj39[0] = kw;
        obj39[1] = t_asp_debug;
        obj39[2] = visible;
        // :visible takes whatever the lookup returns. With a map config that lacks the key, this
        // is nil.
        obj39[3] = show_debug_opts;
        obj39[4] = value;
        // The remember-aspect-ratio debug entry defaults to true, while the remember-format entry
        // below defaults to false.
        obj39[5] = true_s;
        IPersistentMap debug_ui_remember_aspect_ratio_item_value = RT.mapUniqueKeys(obj39);
        obj40[0] = id;
        obj40[1] = asp_debug;
        obj40[2] = item;
        obj40[3] = debug_ui_remember_aspect_ratio_item_value;
        IPersistentMap debug_ui_remember_aspect_ratio_item = RT.mapUniqueKeys(obj40);


        String fmt_debug = OptionsConsts.DEBUG_UI_REMEMBER_FORMAT;
        Object t_fmt_debug = strkw.invoke(OptionsConsts.DEBUG_UI_REMEMBER_FORMAT);



        // A second, independent site and cache look up the same key on the same config. Both debug
        // entries therefore get the same :visible value.
        ILookupThunk thunk__show_debug_opts2 = showDebugOptionsThunk2;
        Object ret__show_debug_opts2 = thunk__show_debug_opts2.get(config);
        Object show_debug_opts2 = thunk__show_debug_opts2 == ret__show_debug_opts2 ? (showDebugOptionsThunk2 = showDebugOptionsSite2.fault(config)).get(config) : ret__show_debug_opts2;

        obj41[0] = kw;
        obj41[1] = t_fmt_debug;
        obj41[2] = visible;
        obj41[3] = show_debug_opts2;
        obj41[4] = value;
        obj41[5] = false_s;
        IPersistentMap debug_ui_remember_format_item_value = RT.mapUniqueKeys(obj41);
        obj42[0] = id;
        obj42[1] = fmt_debug;
        obj42[2] = item;
        obj42[3] = debug_ui_remember_format_item_value;
        IPersistentMap debug_ui_remember_format_item = RT.mapUniqueKeys(obj42);
        // The order of this vector sets the order of :config-items. The two debug entries come
        // last and are always included; hiding them depends on their :visible value, not on
        // leaving them out.
        IPersistentVector items = RT.vector(orientation_provider_item, orientation_landscape_item,
                camera_neck_model_item, async_reprojection_enabled_item, autoalignment_pitch_yaw_roll_options_item,
                theater_loop_movie_item, theater_start_locked_item, auto_play_movie_item, start_with_inverted_3d_item,
                changing_track_reset_progress_item, autodetect_on_track_changed_item, panoramic_mode_alignment_item,
                matching_subs_autodetect_item, debug_ui_remember_aspect_ratio_item, debug_ui_remember_format_item);
        obj43[0] = kw;
        obj43[1] = t_interface_section;
        obj43[2] = config_items;
        obj43[3] = items;
        // The result has the shape {:name section-label, :config-items items}.
        return RT.mapUniqueKeys(obj43);
        }

    /**
     * Each thunk field starts out pointing at its own site. A fault replaces it with a specialised
     * thunk, which is why these fields are not final.
     */
    static final KeywordLookupSite showDebugOptionsSite = new KeywordLookupSite(RT.keyword(null, "show-debug-options"));
    static ILookupThunk showDebugOptionsThunk = showDebugOptionsSite;
    static final KeywordLookupSite showDebugOptionsSite2 = new KeywordLookupSite(RT.keyword(null, "show-debug-options"));
    static ILookupThunk showDebugOptionsThunk2 = showDebugOptionsSite2;

    @Override
    public Object invoke(Object config, Object strings) {
        return invokeStatic(config, strings);
    }
}
