/*
 * Bridges the ConfigItemFactory interface to Clojure: each method reads a function var from the
 * it.tornevia.vrtheater.values namespace and, when it is bound, calls it with this instance as the
 * first argument. The static initializer loads that namespace once, when the class is initialized,
 * so the vars are filled before any method can run. equals, toString, hashCode and clone fall back
 * to the inherited behaviour when their var is unbound. main and createConfigItem have no fallback
 * and throw UnsupportedOperationException instead.
 */
package it.tornevia.vrtheater.config;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigItem;
import it.tornevia.lib.configuration.ConfigItemFactory;

/**
 * Creates ConfigItems by delegating to the it.tornevia.vrtheater.values namespace
 */
public class ClojureConfigItemFactory implements ConfigItemFactory {
    /**
     * The field initializers run before the static block, so these vars are interned before the
     * namespace loads; isBound at call time shows whether the loaded namespace defined each one.
     */
    private static final Var mainVar = Var.internPrivate("it.tornevia.vrtheater.values", "-main");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.vrtheater.values", "-equals");
    private static final Var toStringVar = Var.internPrivate("it.tornevia.vrtheater.values", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.vrtheater.values", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("it.tornevia.vrtheater.values", "-clone");
    private static final Var createConfigItemVar = Var.internPrivate("it.tornevia.vrtheater.values", "-createConfigItem");

    static {
        try {
            // Any load failure is rethrown unchecked, so class initialization fails and the class
            // cannot be used at all.
            clojure.lang.Util.loadWithClass("/it/tornevia/vrtheater/values", ClojureConfigItemFactory.class);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public static void main(String[] args) {
        IFn main = (IFn)(mainVar.isBound() ? mainVar.get() : null);
        if (main == null)
            throw new UnsupportedOperationException("it.tornevia.vrtheater.values/-main not defined");
        // The String array becomes a seq and is spread as separate arguments to the Clojure
        // function.
        main.applyTo(RT.seq(args));
    }

    public boolean equals(Object other) {
        IFn equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
        if (equals != null) {
            // The cast unboxes through Boolean, so a function returning nil or a non-Boolean fails
            // here at runtime.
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
            // Any Number result is accepted and narrowed with intValue; for example, a Long of
            // 4294967297 becomes 1.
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
            return super.clone();
        }
    }

    /**
     * The var is read on every call rather than cached, so rebinding it at runtime changes what
     * this factory produces.
     */
    public ConfigItem createConfigItem(Object data) {
        IFn createConfigItem = (IFn)(createConfigItemVar.isBound() ? createConfigItemVar.get() : null);
        if (createConfigItem == null) {
            throw new UnsupportedOperationException("createConfigItem (it.tornevia.vrtheater.values/-createConfigItem not defined?)");
        }
        // The raw data is passed on without checks, and a result that is not a ConfigItem fails
        // with ClassCastException at this cast.
        return (ConfigItem)createConfigItem.invoke(this, data);
    }
}
