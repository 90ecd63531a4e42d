/*
 * Sets up the value-validation namespace as it loads. It refers clojure.core and requires the
 * value-type namespace, referring only option-type-for-value.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class value_validation$loading__5569__auto____547 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    /**
     * The require spec [it.tornevia.vrtheater.value-type :refer [option-type-for-value]].
     */
    public static final AFn VALUE_TYPE_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.value-type"), RT.keyword(null, "refer"), Tuple.create(Symbol.intern(null, "option-type-for-value")));

    @Override
    public Object invoke() {
        // Compiler.LOADER is bound to this class's loader while require runs, and the binding is
        // popped in finally even if loading throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, value_validation$loading__5569__auto____547.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(VALUE_TYPE_REQUIRE);
        } finally {
            Var.popThreadBindings();
        }
    }
}
