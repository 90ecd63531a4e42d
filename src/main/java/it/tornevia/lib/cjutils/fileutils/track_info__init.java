/*
 * Sets up the Clojure namespace it.tornevia.lib.cjutils.fileutils.track-info at class
 * initialization. The static block runs __init0 to fill the static fields and pushes thread
 * bindings. It then calls load(), which enters the namespace, runs two setup functions and gives
 * each var its metadata and root value. Every function var except
 * audio-tracks-string-representation carries :private true, and channels-string holds a plain
 * string with only position metadata. The fields are written once by __init0 and read by load(),
 * so __init0 must run first.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Never instantiated; everything happens in static members when the JVM initializes this class.
 */
public class track_info__init {
    /**
     * Holds the var for clojure.core/in-ns; load() reads its root with getRawRoot, so a thread
     * binding of in-ns would be ignored.
     */
    static public Var inNsVar = null;
    /**
     * Typed as AFn but holds a Symbol; load() casts it back to Symbol for the comparison with
     * clojureCoreSymbol.
     */
    static public AFn nsSymbol = null;
    /**
     * Fields come in Var/Meta pairs: __init0 interns the var and builds its map, and load()
     * applies the map with setMeta just before bindRoot installs the value.
     */
    static public Var safeGetFormatPropertyVar = null;
    static public AFn safeGetFormatPropertyMeta = null;
    static public Var groupTrackinfoPropertiesVar = null;
    static public AFn groupTrackinfoPropertiesMeta = null;
    /**
     * Read only by the namespace guard in load().
     */
    static public AFn clojureCoreSymbol = null;
    static public Var formatLanguageVar = null;
    static public AFn formatLanguageMeta = null;
    static public Var channelsStringVar = null;
    static public AFn channelsStringMeta = null;
    static public Var formatChannelsVar = null;
    static public AFn formatChannelsMeta = null;
    static public Var hasAdtsVar = null;
    static public AFn hasAdtsMeta = null;
    static public Var formatAdtsVar = null;
    static public AFn formatAdtsMeta = null;
    static public Var audioTrackHumanDescriptionVar = null;
    static public AFn audioTrackHumanDescriptionMeta = null;
    static public Var returnTrackinfoDescriptionVar = null;
    static public AFn returnTrackinfoDescriptionMeta = null;
    static public Var audioTrackVar = null;
    static public AFn audioTrackMeta = null;
    static public Var audioTracksVar = null;
    static public AFn audioTracksMeta = null;
    static public Var audioTracksStringRepresentationVar = null;
    static public AFn audioTracksStringRepresentationMeta = null;

    /**
     * RT.var finds or creates both the namespace and the var, but binds no value, so every var
     * stays unbound until load() reaches its bindRoot.
     */
    public static void __init0(){
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.track-info");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        // No :arglists for this var because its root is a string, not a function.
        channelsStringVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "channels-string");
        channelsStringMeta = ((AFn )(RT.map(RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        safeGetFormatPropertyVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "safe-get-format-property");
        // Each arglist is a one-element list holding one Tuple vector, so exactly one arity is
        // recorded; the parameter symbols carry :tag metadata with MediaFormat and String type
        // hints.
        safeGetFormatPropertyMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "media-format-contents").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MediaFormat"))), Symbol.intern(null, "property-name").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))) })) , RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj")));
        groupTrackinfoPropertiesVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "group-trackinfo-properties");
        groupTrackinfoPropertiesMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "track-info").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MediaPlayer$TrackInfo"))))  })) , RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        formatLanguageVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-language");
        formatLanguageMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "language"))  })) , RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        formatChannelsVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-channels");
        formatChannelsMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "channels"))  })) , RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        hasAdtsVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "has-adts?");
        hasAdtsMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "adts"))  })) , RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj")));
        formatAdtsVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "format-adts");
        formatAdtsMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "adts"))  })) , RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        audioTrackHumanDescriptionVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-track-human-description");
        audioTrackHumanDescriptionMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "properties"))  })) , RT.keyword(null, "line"), 40, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        returnTrackinfoDescriptionVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "return-trackinfo-description");
        returnTrackinfoDescriptionMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "track-info").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MediaPlayer$TrackInfo")))) })) , RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        audioTrackVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-track?");
        audioTrackMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "track-info").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MediaPlayer$TrackInfo")))) })) , RT.keyword(null, "line"), 52, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        audioTracksVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-tracks");
        // Unlike the other arglists, xtrack-info has no :tag, so no type hint is recorded for it.
        audioTracksMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "xtrack-info"))  })) , RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
        audioTracksStringRepresentationVar = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-tracks-string-representation");
        // Here the :tag is a String with the JVM name of a TrackInfo array rather than a Symbol;
        // there is no :private key, so this var is public.
        audioTracksStringRepresentationMeta = ((AFn )(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "track-information").withMeta(RT.map(RT.keyword(null, "tag"), "[Landroid.media.MediaPlayer$TrackInfo;")))  })) , RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/track_info.clj"))); 
    }

    // Builds the namespace's vars and binds them when the class is loaded.
    static {
        __init0();
        // Pushes thread bindings that include *ns* and the class loader; in-ns inside load() sets
        // *ns*, which only works when such a thread binding exists.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.track_info__init").getClassLoader());

        // Wrapped in try so the bindings pushed above are popped in finally even when load()
        // throws, restoring the caller's *ns*.
        try {
            load();
        }

        finally {
            Var.popThreadBindings();
        }

    }

    /**
     * Needs __init0 to have run and the bindings from the static block to be in place. The
     * namespace is entered first, then the setup functions run, then each var gets metadata
     * followed by its root.
     */
    public static void load(){
        (((IFn )inNsVar.getRawRoot())).invoke(nsSymbol);
        (new track_info$loading__5569__auto____280()).invoke();
        // nsSymbol was interned from the track-info name in __init0, so it never equals
        // clojure.core and this branch always runs.
        if(!((Symbol )nsSymbol).equals(clojureCoreSymbol)) {
            try {
                // Runs the setup function inside an STM transaction; a checked exception from it
                // is rethrown as is by sneakyThrow rather than wrapped.
                LockingTransaction.runInTransaction(new track_info$fn__282());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // setMeta replaces the var's metadata wholesale, so :private and :arglists are in place
        // before the var receives a value.
        channelsStringVar.setMeta((IPersistentMap )channelsStringMeta);
        // channels-string gets a constant string as its root, not a function object.
        channelsStringVar.bindRoot("ch");
        safeGetFormatPropertyVar.setMeta((IPersistentMap )safeGetFormatPropertyMeta);
        // Each bindRoot stores one new function instance as the var's root, shared by every thread
        // that has no binding of its own.
        safeGetFormatPropertyVar.bindRoot(new track_info$safe_get_format_property());
        groupTrackinfoPropertiesVar.setMeta((IPersistentMap )groupTrackinfoPropertiesMeta);
        groupTrackinfoPropertiesVar.bindRoot(new track_info$group_trackinfo_properties());
        formatLanguageVar.setMeta((IPersistentMap )formatLanguageMeta);
        formatLanguageVar.bindRoot(new track_info$format_language());
        formatChannelsVar.setMeta((IPersistentMap )formatChannelsMeta);
        formatChannelsVar.bindRoot(new track_info$format_channels());
        hasAdtsVar.setMeta((IPersistentMap )hasAdtsMeta);
        hasAdtsVar.bindRoot(new track_info$has_adts_QMARK_());
        formatAdtsVar.setMeta((IPersistentMap )formatAdtsMeta);
        formatAdtsVar.bindRoot(new track_info$format_adts());
        audioTrackHumanDescriptionVar.setMeta((IPersistentMap )audioTrackHumanDescriptionMeta);
        audioTrackHumanDescriptionVar.bindRoot(new track_info$audio_track_human_description());
        returnTrackinfoDescriptionVar.setMeta((IPersistentMap )returnTrackinfoDescriptionMeta);
        returnTrackinfoDescriptionVar.bindRoot(new track_info$return_trackinfo_description());
        audioTrackVar.setMeta((IPersistentMap )audioTrackMeta);
        audioTrackVar.bindRoot(new track_info$audio_track_QMARK_());
        audioTracksVar.setMeta((IPersistentMap )audioTracksMeta);
        audioTracksVar.bindRoot(new track_info$audio_tracks());
        audioTracksStringRepresentationVar.setMeta((IPersistentMap )audioTracksStringRepresentationMeta);
        audioTracksStringRepresentationVar.bindRoot(new track_info$audio_tracks_string_representation());
    }

}
