/*
 * Runs the movie-format namespace's loading step. With the compiler loader bound, it refers
 * clojure.core and imports the Android media, URI, handler, context and file classes plus two of
 * this library's classes into the current namespace. It then requires track-info.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class movie_format$loading__5569__auto____299 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    public static final AFn REQUIRE_0 = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.track-info");

    @Override
    public Object invoke() {
        // Binding the loader to this class's loader lets refer and require resolve against the
        // same loader that holds this library.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, movie_format$loading__5569__auto____299.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // The imports go into whatever namespace RT.CURRENT_NS holds, so the caller must
            // already have switched into movie-format.
            Namespace ns = (Namespace)RT.CURRENT_NS.deref();
            // classForNameNonLoading resolves each class without running its static initializer.
            ns.importClass(RT.classForNameNonLoading("android.media.MediaPlayer"));
            ns.importClass(RT.classForNameNonLoading("android.media.MediaMetadataRetriever"));
            ns.importClass(RT.classForNameNonLoading("android.net.Uri"));
            ns.importClass(RT.classForNameNonLoading("android.os.Handler"));
            ns.importClass(RT.classForNameNonLoading("android.os.Looper"));
            ns.importClass(RT.classForNameNonLoading("android.content.Context"));
            ns.importClass(RT.classForNameNonLoading("java.io.File"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.Constants"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.MovieProbedListener"));
            // The require result is returned. track-info is loaded here because
            // extract-info-from-media-player calls into it.
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(REQUIRE_0);
        } finally {
            // Popped in finally, so a failed import or require still restores the thread's
            // bindings.
            Var.popThreadBindings();
        }
    }
}
