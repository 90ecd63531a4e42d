/*
 * Builds the graphics section of the options template: a name plus a vector of config items, each
 * a map of an id and an item description. Labels come from calling the resource conversion
 * function with each id. The device config decides whether anisotropic filtering is offered, how
 * high its level may go and whether the cardboard settings gear starts shown. The shared item
 * shapes come from the item, choice and constrains helpers on the controls-items class.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.Keyword;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class vr_theater_template$graphics_items extends AFunction {
    public static final Var const__0 = RT.var("it.tornevia.vrtheater.vr-theater-template", "anisotropy-supported?");
    public static final Var const__1 = RT.var("it.tornevia.vrtheater.vr-theater-template", "normalized-max-anisotropic-filter");
    public static final Keyword const__2 = RT.keyword(null, "name");
    public static final Keyword const__3 = RT.keyword(null, "config-items");
    public static final Keyword const__4 = RT.keyword(null, "options");
    public static final Keyword const__5 = RT.keyword(null, "type");
    public static final Keyword const__6 = RT.keyword(null, "exclusive");
    public static final Keyword const__7 = RT.keyword(null, "selected");
    public static final Keyword const__8 = RT.keyword(null, "visible");
    /**
     * Call site for the :hide-cardboard-gear lookup; the static thunk is replaced by whatever the
     * site's fault method returns for the config's type.
     */
    static final KeywordLookupSite __site__0__ = new KeywordLookupSite(RT.keyword(null, "hide-cardboard-gear"));
    static ILookupThunk __thunk__0__ = __site__0__;

    /**
     * Builds {:id id :item {:name label :value value :visible visible}}, for the two items whose
     * visibility depends on the config.
     */
    static Object visibleItem(IFn fn, String id, Object value, Object visible) {
        return RT.mapUniqueKeys(RT.keyword(null, "id"), id, RT.keyword(null, "item"),
                RT.mapUniqueKeys(const__2, fn.invoke(id), RT.keyword(null, "value"), value, const__8, visible));
    }

    // Builds the graphics section; anisotropic filtering depends on what the device supports
    public static Object invokeStatic(Object config, Object resource_conversion_function) {
        IFn fn = (IFn) resource_conversion_function;
        Object anisotropySupported = ((IFn) const__0.getRawRoot()).invoke(config);
        // The upper bound of the anisotropic level range, coerced to a long so the constrains
        // range holds integers.
        Object maxFilter = RT.longCast(((IFn) const__1.getRawRoot()).invoke(config));
        ILookupThunk thunk = __thunk__0__;
        Object hideGear = thunk.get(config);
        // get returns the thunk itself when it can't handle this config's type; the site's fault
        // method then stores a new thunk in the static field, and the lookup is retried with it.
        if (thunk == hideGear) {
            hideGear = (__thunk__0__ = __site__0__.fault(config)).get(config);
        }
        // Clojure truthiness negated: a missing key or false gives TRUE, anything else FALSE. For
        // example, a config with :hide-cardboard-gear true yields a gear item that is off and
        // hidden.
        Object showGear = (hideGear == null || hideGear == Boolean.FALSE) ? Boolean.TRUE : Boolean.FALSE;
        // Items appear in this vector order. Texture quality and filtering quality are exclusive
        // choices defaulting to high. Anisotropic filtering starts off and is visible only when
        // supported. Its level starts at 1, hidden, bounded 1..maxFilter with an x unit.
        // Brightness and contrast default to 100 within 50..150 percent, and overlay opacity to 50
        // within 0..100. The guide and distortion correction default on, and clearing the play
        // history defaults off.
        return RT.mapUniqueKeys(const__2, fn.invoke("graphics_section"), const__3, RT.vector(
                vr_theater_template$controls_items.item(fn, OptionsConsts.TEXTURES_QUALITY, RT.mapUniqueKeys(const__4, Tuple.create(
                        vr_theater_template$controls_items.choice(fn, OptionsConsts.TEXTURES_QUALITY_HIGH, OptionsConsts.TEXTURES_QUALITY_HIGH),
                        vr_theater_template$controls_items.choice(fn, OptionsConsts.TEXTURES_QUALITY_MEDIUM, OptionsConsts.TEXTURES_QUALITY_MEDIUM)),
                        const__5, const__6, const__7, OptionsConsts.TEXTURES_QUALITY_HIGH), null),
                vr_theater_template$controls_items.item(fn, OptionsConsts.TEXTURE_FILTERING_QUALITY, RT.mapUniqueKeys(const__4, Tuple.create(
                        vr_theater_template$controls_items.choice(fn, OptionsConsts.TEXTURE_FILTERING_QUALITY_LOW, OptionsConsts.TEXTURE_FILTERING_QUALITY_LOW),
                        vr_theater_template$controls_items.choice(fn, OptionsConsts.TEXTURE_FILTERING_QUALITY_MEDIUM, OptionsConsts.TEXTURE_FILTERING_QUALITY_MEDIUM),
                        vr_theater_template$controls_items.choice(fn, OptionsConsts.TEXTURE_FILTERING_QUALITY_HIGH, OptionsConsts.TEXTURE_FILTERING_QUALITY_HIGH)),
                        const__5, const__6, const__7, OptionsConsts.TEXTURE_FILTERING_QUALITY_HIGH), null),
                // the high quality filtering is selected: anisotropic filtering is offered when supported
                visibleItem(fn, OptionsConsts.ANISOTROPIC_FILTERING, Boolean.FALSE, anisotropySupported),
                RT.mapUniqueKeys(RT.keyword(null, "id"), OptionsConsts.ANISOTROPIC_FILTERING_LEVEL, RT.keyword(null, "item"),
                        RT.mapUniqueKeys(const__2, fn.invoke(OptionsConsts.ANISOTROPIC_FILTERING_LEVEL), RT.keyword(null, "value"), 1L, const__8, Boolean.FALSE,
                                RT.keyword(null, "constrains"), vr_theater_template$controls_items.constrains("x", 1L, maxFilter))),
                vr_theater_template$controls_items.item(fn, OptionsConsts.SCREEN_BRIGHTNESS, 100L, vr_theater_template$controls_items.constrains("%", 50L, 150L)),
                vr_theater_template$controls_items.item(fn, OptionsConsts.SCREEN_CONTRAST, 100L, vr_theater_template$controls_items.constrains("%", 50L, 150L)),
                vr_theater_template$controls_items.item(fn, OptionsConsts.VR_OVERLAY_OPACITY, 50L, vr_theater_template$controls_items.constrains("%", 0L, 100L)),
                visibleItem(fn, OptionsConsts.SHOW_CARDBOARD_SETTINGS_GEAR, showGear, showGear),
                vr_theater_template$controls_items.item(fn, OptionsConsts.SHOW_GUIDE, Boolean.TRUE, null),
                vr_theater_template$controls_items.item(fn, OptionsConsts.DISTORTION_CORRECTION, Boolean.TRUE, null),
                vr_theater_template$controls_items.item(fn, OptionsConsts.CLEAR_MOVIES_PLAY_HISTORY, Boolean.FALSE, null)));
    }

    @Override
    public Object invoke(Object config, Object resource_conversion_function) {
        return invokeStatic(config, resource_conversion_function);
    }
}
