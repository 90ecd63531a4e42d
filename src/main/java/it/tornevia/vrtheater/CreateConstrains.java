package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

public final class CreateConstrains extends AFunction {
    public static final AFn LOCATION_4;
    public static final AFn LOCATION_7;
    public static final AFn LOCATION_10;
    public static final AFn LOCATION_13;
    public static final AFn LOCATION_16;
    public static final AFn LOCATION_19;
    public static final AFn LOCATION_22;
    public static final AFn LOCATION_25;
    public static final AFn LOCATION_28;

    static {
        LOCATION_4 = ((AFn) (RT.map(RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 25)));
        LOCATION_7 = ((AFn) (RT.map(RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 30)));
        LOCATION_10 = ((AFn) (RT.map(RT.keyword(null, "line"), 95, RT.keyword(null, "column"), 33)));
        LOCATION_13 = ((AFn) (RT.map(RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 34)));
        LOCATION_16 = ((AFn) (RT.map(RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 38)));
        LOCATION_19 = ((AFn) (RT.map(RT.keyword(null, "line"), 111, RT.keyword(null, "column"), 29)));
        LOCATION_22 = ((AFn) (RT.map(RT.keyword(null, "line"), 120, RT.keyword(null, "column"), 23)));
        LOCATION_25 = ((AFn) (RT.map(RT.keyword(null, "line"), 117, RT.keyword(null, "column"), 28)));
        LOCATION_28 = ((AFn) (RT.map(RT.keyword(null, "line"), 100, RT.keyword(null, "column"), 35)));
    }


    public static Object invokeStatic(Object v, Object cubemapSelectorInvoker, Object cubemapValidator) {
        Object theaterTypeKey = OptionsConsts.THEATER_TYPE;
        Object theaterTypeConstraint = new CubemapChangeConstraint(cubemapSelectorInvoker, cubemapValidator).withMeta(
                (IPersistentMap) LOCATION_4);
        Object seekBarKey = OptionsConsts.SEEK_BAR_SHOW_BAR;
        Object seekBarConstraint = new SeekBarVisibilityConstraint(null).withMeta((IPersistentMap) LOCATION_7);
        Object orientationProviderKey = OptionsConsts.ORIENTATION_PROVIDER;
        Object orientationProviderConstraint = new CardboardNeckModelConstraint(null).withMeta((IPersistentMap) LOCATION_10);
        Object anisotropicFilteringKey = OptionsConsts.ANISOTROPIC_FILTERING;
        Object anisotropicFilteringConstraint = new AnisotropicFilteringConstraint(null).withMeta((IPersistentMap) LOCATION_13);
        Object textureFilteringKey = OptionsConsts.TEXTURE_FILTERING_QUALITY;
        Object textureFilteringConstraint = new TextureFilteringConstraint(null, v).withMeta((IPersistentMap) LOCATION_16);
        Object selectedCubemapKey = OptionsConsts.SELECTED_CUBEMAP;
        Object selectedCubemapConstraint = new SelectedCubemapConstraint(null, cubemapValidator).withMeta(
                (IPersistentMap) LOCATION_19);
        Object audioModeKey = OptionsConsts.AUDIO_MODE;
        Object audioModeConstraint = new AudioModeConstraint(null).withMeta(
                (IPersistentMap) LOCATION_22);
        Object thumbnailsKey = OptionsConsts.SHOW_THUMBNAILS;
        Object thumbnailsConstraint = new ThumbnailsConstraint(null).withMeta(
                (IPersistentMap) LOCATION_25);
        Object controlSchemesKey = OptionsConsts.ACTIVE_CONTROL_SCHEMES;
        Object controlSchemesConstraint = new ActiveControlSchemesConstraint(null).withMeta(
                (IPersistentMap) LOCATION_28);

        return RT.map(theaterTypeKey, theaterTypeConstraint, seekBarKey, seekBarConstraint, orientationProviderKey,
                orientationProviderConstraint, anisotropicFilteringKey, anisotropicFilteringConstraint,
                textureFilteringKey, textureFilteringConstraint, selectedCubemapKey, selectedCubemapConstraint,
                audioModeKey, audioModeConstraint, thumbnailsKey,
                thumbnailsConstraint, controlSchemesKey,
                controlSchemesConstraint);
    }

    @Override
    public Object invoke(Object v, Object cubemapSelectorInvoker, Object cubemapValidator) {
        return invokeStatic(v, cubemapSelectorInvoker, cubemapValidator);
    }

}
