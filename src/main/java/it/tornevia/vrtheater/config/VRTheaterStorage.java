/*
 * Provides a static createVRTheaterStorage that builds an InfoStorage by calling
 * -createVRTheaterStorage in the it.tornevia.vrtheater.vr-theater-storage namespace. The static
 * initializer loads that namespace when the class is initialized, so the first call to the factory
 * method also loads the Clojure code. The instance Object methods call their namespace function
 * with this when it is bound, and otherwise use the inherited behaviour. main and the factory
 * method throw UnsupportedOperationException if their function is missing.
 */
package it.tornevia.vrtheater.config;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lib.configuration.OptionsHandler;
import it.tornevia.lib.configuration.StringResourceProvider;

import java.util.Map;

public class VRTheaterStorage {
    /**
     * The var names use hyphens as in the namespace, and they are interned before the namespace
     * loads.
     */
    private static final Var mainVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-main");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-equals");
    private static final Var toStringVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-clone");
    private static final Var createVRTheaterStorageVar = Var.internPrivate("it.tornevia.vrtheater.vr-theater-storage", "-createVRTheaterStorage");

    static {
        try {
            // The path uses vr_theater_storage because Clojure maps hyphens in namespace names to
            // underscores in file names, so it names the same namespace as the vars.
            clojure.lang.Util.loadWithClass("/it/tornevia/vrtheater/vr_theater_storage", VRTheaterStorage.class);
        } catch (Exception e) {
            // A load failure is rethrown unchecked, which aborts class initialization.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public static void main(String[] args) {
        IFn main = (IFn)(mainVar.isBound() ? mainVar.get() : null);
        if (main == null)
            throw new UnsupportedOperationException("it.tornevia.vrtheater.vr-theater-storage/-main not defined");
        main.applyTo(RT.seq(args));
    }

    public boolean equals(Object other) {
        IFn equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
        if (equals != null) {
            // The result is unboxed through Boolean, so nil or a non-Boolean throws.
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
            // A Number of any width is narrowed with intValue.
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
            // This class implements no Cloneable, so the fallback throws
            // CloneNotSupportedException when -clone is unbound.
            return super.clone();
        }
    }

    public static InfoStorage createVRTheaterStorage(OptionsHandler optionsHandler,
                                                     StringResourceProvider languageProvider,
                                                     Map<Object, Object> dataMap)
    {
        // The var is looked up on every call; an unbound var throws instead of returning null.
        IFn createVRTheaterStorage = (IFn)(createVRTheaterStorageVar.isBound() ? createVRTheaterStorageVar.get() : null);
        if (createVRTheaterStorage == null) {
            throw new UnsupportedOperationException("createVRTheaterStorage (it.tornevia.vrtheater.vr-theater-storage/-createVRTheaterStorage not defined?)");
        }
        // optionsHandler, languageProvider and dataMap are passed unchanged, so the Clojure
        // function sees the caller's own Map; a result that is not an InfoStorage fails at the
        // cast.
        return (InfoStorage)createVRTheaterStorage.invoke(optionsHandler, languageProvider, dataMap);
    }
}
