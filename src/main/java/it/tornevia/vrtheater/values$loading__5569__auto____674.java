/*
 * Sets up the values namespace when it is loaded. It refers clojure.core, imports five
 * configuration types into the namespace held in RT.CURRENT_NS, and requires the value-type and
 * value-validation namespaces. One function is referred from each of those namespaces, and the
 * body runs under a class loader binding that is always popped afterwards.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class values$loading__5569__auto____674 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    /**
     * Each require spec is a vector of the namespace symbol, :refer and a vector of names. Only
     * option-type-for-value and valid-value-map? therefore become usable unqualified.
     */
    public static final AFn VALUE_TYPE_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.value-type"), RT.keyword(null, "refer"), Tuple.create(Symbol.intern(null, "option-type-for-value")));
    public static final AFn VALIDATION_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.value-validation"), RT.keyword(null, "refer"), Tuple.create(Symbol.intern(null, "valid-value-map?")));

    @Override
    public Object invoke() {
        // For the duration of the body, the compiler's loader is bound to this class's class
        // loader, so require resolves namespaces through it.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, values$loading__5569__auto____674.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            Namespace ns = (Namespace)RT.CURRENT_NS.deref();
            // classForNameNonLoading finds each class without running its static initialisers. A
            // class that cannot be found stops the load before require runs.
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.ConfigItem"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.UpdatableConfigItem"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.ConfigChoice"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.OptionType"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.ConstrainedConfigItem"));
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(VALUE_TYPE_REQUIRE, VALIDATION_REQUIRE);
        } finally {
            // Popping in finally restores the previous bindings even when an import or require
            // throws, so each push stays matched by a pop.
            Var.popThreadBindings();
        }
    }
}
