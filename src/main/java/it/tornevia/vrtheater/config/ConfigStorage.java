/*
 * Offers a static createConfig that builds a ConfigurableInfoStorage by calling the -createConfig
 * function of the it.tornevia.vrtheater.config namespace. The static initializer loads that
 * namespace when the class is first initialized, and calling createConfig is enough to trigger
 * this, since no instance is needed. Instance methods follow the same pattern: fetch the var, call
 * it with this if bound, and otherwise use the inherited behaviour. main is the exception and
 * throws if its var is unbound.
 */
package it.tornevia.vrtheater.config;

import clojure.lang.Associative;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigItemFactory;
import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.OptionsHandler;

public class ConfigStorage {
    private static final Var mainVar = Var.internPrivate("it.tornevia.vrtheater.config", "-main");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.vrtheater.config", "-equals");
    private static final Var toStringVar = Var.internPrivate("it.tornevia.vrtheater.config", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.vrtheater.config", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("it.tornevia.vrtheater.config", "-clone");
    /**
     * Interned before the static block loads the namespace, so an unbound var means the namespace
     * did not define that function.
     */
    private static final Var createConfigVar = Var.internPrivate("it.tornevia.vrtheater.config", "-createConfig");

    static {
        try {
            // If loading throws, the exception escapes unchecked and class initialization fails,
            // so createConfig becomes unreachable.
            clojure.lang.Util.loadWithClass("/it/tornevia/vrtheater/config", ConfigStorage.class);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public static void main(String[] args) {
        IFn main = (IFn)(mainVar.isBound() ? mainVar.get() : null);
        if (main == null)
            throw new UnsupportedOperationException("it.tornevia.vrtheater.config/-main not defined");
        main.applyTo(RT.seq(args));
    }

    public boolean equals(Object other) {
        IFn equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
        if (equals != null) {
            // A nil or non-Boolean result from the Clojure function fails while unboxing.
            return (boolean) equals.invoke(this, other);
        } else {
            return super.equals(other);
        }
    }

    public String toString() {
        IFn toString = (IFn)(toStringVar.isBound() ? toStringVar.get() : null);
        if (toString != null) {
            return (String) toString.invoke(this);
        } else {
            return super.toString();
        }
    }

    public int hashCode() {
        IFn hashCode = (IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);
        if (hashCode != null) {
            // The Number result is narrowed with intValue, so a long hash keeps only its low 32
            // bits.
            return ((Number) hashCode.invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public Object clone() throws CloneNotSupportedException {
        IFn clone = (IFn)(cloneVar.isBound() ? cloneVar.get() : null);
        if (clone != null) {
            return clone.invoke(this);
        } else {
            // The class implements no Cloneable interface, so this fallback throws
            // CloneNotSupportedException whenever -clone is unbound.
            return super.clone();
        }
    }

    public static ConfigurableInfoStorage createConfig(Associative template,
                                                       OptionsHandler handler,
                                                       ConfigItemFactory factory)
    {
        // The lookup happens per call; if the namespace lacks -createConfig, every call throws
        // rather than returning null.
        IFn createConfig = (IFn)(createConfigVar.isBound() ? createConfigVar.get() : null);
        if (createConfig == null) {
            throw new UnsupportedOperationException("createConfig (it.tornevia.vrtheater.config/-createConfig not defined?)");
        }
        // template, handler and factory reach Clojure unchanged and in declared order, with no
        // null checks; the result is cast, so a wrong return type fails here.
        return (ConfigurableInfoStorage)createConfig.invoke(template, handler, factory);
    }
}
