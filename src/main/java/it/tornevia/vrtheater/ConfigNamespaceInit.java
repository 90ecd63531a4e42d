/*
 * Prepares the current Clojure namespace. While the compiler's class loader is bound to this
 * class's loader, it refers clojure.core and imports six configuration classes, so they resolve by
 * short name. The bindings are popped in finally, and the result of the last import is returned.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class ConfigNamespaceInit extends AFunction {

	public static final Var REFER_VAR = RT.var("clojure.core","refer");
	public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null,"clojure.core");

    @Override
    public Object invoke() {
        // Binding Compiler.LOADER makes the class lookups below use this class's loader. The push
        // must be matched by the pop in finally on every path, including a failed import.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER ,ConfigNamespaceInit.class.getClassLoader()));
        final Object ret_val;
        try{
			((IFn) REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
			// CURRENT_NS is dereferenced for each import, so every class lands in whatever
			// namespace is current on this thread.
			clojure.lang.Var v = clojure.lang.RT.CURRENT_NS;
			((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.ConfigurableInfoStorage"));
			((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.InfoStorage"));
			((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.ConfigItem"));
			((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.UpdatableConfigItem"));
			((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.SerializableConfigItem"));
			ret_val = ((clojure.lang.Namespace) v.deref()).importClass(clojure.lang.RT.classForNameNonLoading("it.tornevia.lib.configuration.OptionsHandler"));
		}finally{
		    Var.popThreadBindings();
		}
		return ret_val;
    }
}
