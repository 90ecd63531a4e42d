/*
 * Sets up the SrtParser namespace at load time. The imports make Constants, Subtitle, Subtitles
 * and TreeMap usable by short name, and the require loads common before any function of the
 * namespace runs.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns it.tornevia.lib.cjutils.subtitles.SrtParser (:require it.tornevia.lib.cjutils.common)
//   (:import it.tornevia.lib.cjutils.Constants [it.tornevia.lib.cjutils.subtitles Subtitle Subtitles] java.util.TreeMap))
public final class SrtParser$loading__5569__auto____41 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    public static final AFn COMMON_SYM = Symbol.intern(null, "it.tornevia.lib.cjutils.common");

    @Override
    public Object invoke() {
        // Compiler.LOADER is bound to this class's loader only for this call. popThreadBindings in
        // the finally block restores it whether or not an import or the require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, SrtParser$loading__5569__auto____41.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.Constants"));
            ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.subtitles.Subtitle"));
            ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.subtitles.Subtitles"));
            ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("java.util.TreeMap"));
            // The require comes after the imports, so if loading common fails, the imports already
            // made stay in the namespace.
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(COMMON_SYM);
        } finally {
            Var.popThreadBindings();
        }
    }
}
