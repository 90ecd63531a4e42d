/*
 * Builds the browser section as a map with a localized :name and three :config-items. These have
 * the same id/item/name/value shape as the audio section, and every display string comes from
 * calling the given strings function with the option's id constant, or with "browser_section" for
 * the title.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;

public final class vr_theater_template$browser_items extends AFunction {
   /**
    * These ten keywords match the audio builder's first ten, so both sections produce maps with
    * the same keys.
    */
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

   public static Object invokeStatic(Object resource_conversion_function) {
      // As in the audio builder, an argument that is not an IFn fails here with a
      // ClassCastException.
      IFn fn = (IFn)resource_conversion_function;
      // Show thumbnails and improved thumbnail search both default to true. Thumbnail cache size
      // holds an :options list of four choices (clear on restart, 50 MB, 500 MB, unlimited) marked
      // :type :exclusive, with :selected set to the 50 MB option, and no browser item carries
      // :constrains.
      return RT.mapUniqueKeys(new Object[]{const__0, fn.invoke("browser_section"), const__1, Tuple.create(
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.SHOW_THUMBNAILS, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.SHOW_THUMBNAILS), const__4, Boolean.TRUE})}),
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.IMPROVED_THUMBNAILS_SEARCH, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.IMPROVED_THUMBNAILS_SEARCH), const__4, Boolean.TRUE})}),
            RT.mapUniqueKeys(new Object[]{const__2, OptionsConsts.THUMBNAIL_CACHE_SIZE, const__3, RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.THUMBNAIL_CACHE_SIZE), const__4, RT.mapUniqueKeys(new Object[]{const__5, Tuple.create(
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.THUMBNAIL_CACHE_CLEAR_ON_RESTART), const__6, OptionsConsts.THUMBNAIL_CACHE_CLEAR_ON_RESTART}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.THUMBNAIL_CACHE_50MB), const__6, OptionsConsts.THUMBNAIL_CACHE_50MB}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.THUMBNAIL_CACHE_500MB), const__6, OptionsConsts.THUMBNAIL_CACHE_500MB}),
                  RT.mapUniqueKeys(new Object[]{const__0, fn.invoke(OptionsConsts.THUMBNAIL_CACHE_UNLIMITED), const__6, OptionsConsts.THUMBNAIL_CACHE_UNLIMITED})), const__7, const__8, const__9, OptionsConsts.THUMBNAIL_CACHE_50MB})})}))});
   }

   public Object invoke(Object resource_conversion_function) {
      return invokeStatic(resource_conversion_function);
   }
}
