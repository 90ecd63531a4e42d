/*
 * Builds the map from option keys to the constraint objects that keep dependent options
 * consistent, with nine key and constraint pairs. The arguments are captured by the constraints
 * that need them: the support flag by the texture filtering constraint, the selector invoker by
 * the theater type constraint, and the validator by both the theater type and selected cubemap
 * constraints. Each constraint gets one static keyword map as metadata. Every call builds new
 * constraint instances.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

public final class CreateConstrains extends AFunction {
    /**
     * Metadata maps, one per constraint. They are built once in the static initializer and shared
     * by every map this function returns.
     */
    public static final AFn CUBEMAP_CHANGE_LOCATION;
    public static final AFn SEEK_BAR_VISIBILITY_LOCATION;
    public static final AFn CARDBOARD_NECK_MODEL_LOCATION;
    public static final AFn ANISOTROPIC_FILTERING_LOCATION;
    public static final AFn TEXTURE_FILTERING_LOCATION;
    public static final AFn SELECTED_CUBEMAP_LOCATION;
    public static final AFn AUDIO_MODE_LOCATION;
    public static final AFn THUMBNAILS_LOCATION;
    public static final AFn ACTIVE_CONTROL_SCHEMES_LOCATION;

    static {
        CUBEMAP_CHANGE_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 25)));
        SEEK_BAR_VISIBILITY_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 30)));
        CARDBOARD_NECK_MODEL_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 95, RT.keyword(null, "column"), 33)));
        ANISOTROPIC_FILTERING_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 34)));
        TEXTURE_FILTERING_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 38)));
        SELECTED_CUBEMAP_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 111, RT.keyword(null, "column"), 29)));
        AUDIO_MODE_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 120, RT.keyword(null, "column"), 23)));
        THUMBNAILS_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 117, RT.keyword(null, "column"), 28)));
        ACTIVE_CONTROL_SCHEMES_LOCATION = ((AFn) (RT.map(RT.keyword(null, "line"), 100, RT.keyword(null, "column"), 35)));
    }


    /**
     * Each constraint is created with null metadata and then replaced by the copy that withMeta
     * returns, because withMeta builds a new instance rather than changing the receiver.
     */
    public static Object invokeStatic(Object anisotropySupported, Object cubemapSelectorInvoker, Object cubemapValidator) {
        Object theaterTypeKey = OptionsConsts.THEATER_TYPE;
        // The theater type constraint is the one built through the two-argument constructor
        // without metadata, then given its map the same way.
        Object theaterTypeConstraint = new CubemapChangeConstraint(cubemapSelectorInvoker, cubemapValidator).withMeta(
                (IPersistentMap) CUBEMAP_CHANGE_LOCATION);
        Object seekBarKey = OptionsConsts.SEEK_BAR_SHOW_BAR;
        Object seekBarConstraint = new SeekBarVisibilityConstraint(null).withMeta((IPersistentMap) SEEK_BAR_VISIBILITY_LOCATION);
        Object orientationProviderKey = OptionsConsts.ORIENTATION_PROVIDER;
        Object orientationProviderConstraint = new CardboardNeckModelConstraint(null).withMeta((IPersistentMap) CARDBOARD_NECK_MODEL_LOCATION);
        Object anisotropicFilteringKey = OptionsConsts.ANISOTROPIC_FILTERING;
        Object anisotropicFilteringConstraint = new AnisotropicFilteringConstraint(null).withMeta((IPersistentMap) ANISOTROPIC_FILTERING_LOCATION);
        Object textureFilteringKey = OptionsConsts.TEXTURE_FILTERING_QUALITY;
        // The support flag is stored as is. TextureFilteringConstraint treats null and false as
        // unsupported and any other value as supported.
        Object textureFilteringConstraint = new TextureFilteringConstraint(null, anisotropySupported).withMeta((IPersistentMap) TEXTURE_FILTERING_LOCATION);
        Object selectedCubemapKey = OptionsConsts.SELECTED_CUBEMAP;
        Object selectedCubemapConstraint = new SelectedCubemapConstraint(null, cubemapValidator).withMeta(
                (IPersistentMap) SELECTED_CUBEMAP_LOCATION);
        Object audioModeKey = OptionsConsts.AUDIO_MODE;
        Object audioModeConstraint = new AudioModeConstraint(null).withMeta(
                (IPersistentMap) AUDIO_MODE_LOCATION);
        Object thumbnailsKey = OptionsConsts.SHOW_THUMBNAILS;
        Object thumbnailsConstraint = new ThumbnailsConstraint(null).withMeta(
                (IPersistentMap) THUMBNAILS_LOCATION);
        Object controlSchemesKey = OptionsConsts.ACTIVE_CONTROL_SCHEMES;
        Object controlSchemesConstraint = new ActiveControlSchemesConstraint(null).withMeta(
                (IPersistentMap) ACTIVE_CONTROL_SCHEMES_LOCATION);

        // RT.map takes alternating keys and values, so each key must stay directly before its
        // constraint, and a repeated key makes the call throw.
        return RT.map(theaterTypeKey, theaterTypeConstraint, seekBarKey, seekBarConstraint, orientationProviderKey,
                orientationProviderConstraint, anisotropicFilteringKey, anisotropicFilteringConstraint,
                textureFilteringKey, textureFilteringConstraint, selectedCubemapKey, selectedCubemapConstraint,
                audioModeKey, audioModeConstraint, thumbnailsKey,
                thumbnailsConstraint, controlSchemesKey,
                controlSchemesConstraint);
    }

    @Override
    public Object invoke(Object anisotropySupported, Object cubemapSelectorInvoker, Object cubemapValidator) {
        // Lets Clojure callers use the object as a three-argument function by delegating to the
        // static method.
        return invokeStatic(anisotropySupported, cubemapSelectorInvoker, cubemapValidator);
    }

}
