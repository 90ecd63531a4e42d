/*
 * Builds the audio section as a map with a localized :name and three :config-items. Each config
 * item pairs an :id with an :item that holds a localized :name and a default :value. Every display
 * string comes from calling the given strings function with the same constant used as that
 * option's id, or with "audio_section" for the section title.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;

public final class vr_theater_template$audio_items extends AFunction {
   public static final Keyword const__0 = (Keyword)RT.keyword((String)null, "name");
   public static final Keyword const__1 = (Keyword)RT.keyword((String)null, "config-items");
   public static final Keyword const__2 = (Keyword)RT.keyword((String)null, "id");
   public static final Keyword const__3 = (Keyword)RT.keyword((String)null, "item");
   public static final Keyword const__4 = (Keyword)RT.keyword((String)null, "value");
   public static final Keyword const__5 = (Keyword)RT.keyword((String)null, "options");
   public static final Keyword const__6 = (Keyword)RT.keyword((String)null, "option");
   public static final Keyword const__7 = (Keyword)RT.keyword((String)null, "type");
   public static final Keyword const__8 = (Keyword)RT.keyword((String)null, "exclusive");
   public static final Keyword const__9 = (Keyword)RT.keyword((String)null, "selected");
   /**
    * Default for the audio buffer item, 350, which lies inside the 0 to 1500 range of its
    * constraint.
    */
   public static final Object const__10 = Long.valueOf(350L);
   public static final Keyword const__11 = (Keyword)RT.keyword((String)null, "constrains");
   /**
    * Constraint attached to the audio buffer item under :constrains: unit "ms" and range [0 1500].
    */
   public static final AFn const__17 = (AFn)RT.map(RT.keyword((String)null, "unit"), "ms", RT.keyword((String)null, "range"), Tuple.create(Long.valueOf(0L), Long.valueOf(1500L)));

   public static Object invokeStatic(Object resource_conversion_function) {
      // The argument must be callable: a value that is not an IFn fails here with a
      // ClassCastException before any map is built.
      IFn fn = (IFn)resource_conversion_function;
      // The audio mode item's :value is itself a map. Its :options list the four modes (stereo,
      // stereo pan, HRTF, native HRTF), each with a display :name and an :option id, plus :type
      // :exclusive and :selected set to native HRTF. Stereo width defaults to false, and only the
      // buffer item carries :constrains.
      return RT.mapUniqueKeys(new Object[]{const__0, fn.invoke("audio_section"), const__1, Tuple.create(
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.AUDIO_MODE, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_MODE), const__4, RT.mapUniqueKeys(new Object[]{const__5, Tuple.create(
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_MODE_STEREO), const__6, OptionsConsts.AUDIO_MODE_STEREO}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_MODE_STEREO_PAN), const__6, OptionsConsts.AUDIO_MODE_STEREO_PAN}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_MODE_HRTF), const__6, OptionsConsts.AUDIO_MODE_HRTF}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_MODE_NATIVE_HRTF), const__6, OptionsConsts.AUDIO_MODE_NATIVE_HRTF})), const__7, const__8, const__9, OptionsConsts.AUDIO_MODE_NATIVE_HRTF})})}),
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.STEREO_WIDTH, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.STEREO_WIDTH), const__4, Boolean.FALSE})}),
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.AUDIO_BUFFER, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.AUDIO_BUFFER), const__4, const__10, const__11, const__17})}))});
   }

   public Object invoke(Object resource_conversion_function) {
      return invokeStatic(resource_conversion_function);
   }
}
