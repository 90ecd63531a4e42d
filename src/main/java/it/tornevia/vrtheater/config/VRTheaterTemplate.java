/*
 * Exposes static entry points and Object methods that each delegate to a function in the
 * it.tornevia.vrtheater.vr-theater-template Clojure namespace, which the static initializer loads
 * once. Every method reads its Var on each call, so a function redefined at runtime takes effect
 * on the next call. When a Var is unbound, equals, hashCode, toString and clone fall back to the
 * Object behaviour, while main and both createTemplate overloads throw
 * UnsupportedOperationException. The two createTemplate overloads first try a function for their
 * own arity, then share the generic -createTemplate, and return the result as a Clojure
 * Associative.
 */
package it.tornevia.vrtheater.config;

import clojure.lang.Associative;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.StringResourceProvider;

import java.util.Map;

/**
 * VR Theater settings template implementation.
 */
public class VRTheaterTemplate {
    /**
     * Each Var is interned as private in the namespace, so it exists before the namespace file
     * loads and stays unbound until that file defines a function of the same name.
     */
    private static final Var main__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template", "-main");
    private static final Var equals__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template", "-equals");
    private static final Var toString__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template",
                                                               "-toString");
    private static final Var hashCode__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template",
                                                               "-hashCode");
    private static final Var clone__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template", "-clone");
    private static final Var createTemplate__var = Var.internPrivate("it.tornevia.vrtheater.vr-theater-template",
                                                                     "-createTemplate");
    private static final Var createTemplate_StringResourceProvider__var =
        Var.internPrivate("it.tornevia.vrtheater.vr-theater-template", "-createTemplate-StringResourceProvider");
    private static final Var createTemplate_StringResourceProvider_Map__var =
        Var.internPrivate("it.tornevia.vrtheater.vr-theater-template", "-createTemplate-StringResourceProvider-Map");
    
    static {
        try {
            // Loading runs during class initialization, before any static method body can execute;
            // a failure is rethrown unchecked, so the first use fails with
            // ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
            Util.loadWithClass("/it/tornevia/vrtheater/vr_theater_template", VRTheaterTemplate.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
    
    public static Associative createTemplate(StringResourceProvider resourceProvider) {
        // The one-argument function wins when bound; otherwise the generic -createTemplate
        // receives this same single argument, so it must accept that arity.
        IFn f = (IFn) (createTemplate_StringResourceProvider__var.isBound()
                ? createTemplate_StringResourceProvider__var.get() : null);
        if (f == null) {
            // fall back to the generic implementation
            f = (IFn) (createTemplate__var.isBound() ? createTemplate__var.get() : null);
            if (f == null) {
                throw new UnsupportedOperationException(
                    "createTemplate (it.tornevia.vrtheater.vr-theater-template/-createTemplate not defined?)");
            }
        }
        // A result that is not an Associative, such as a plain java.util.HashMap, fails here with
        // ClassCastException.
        return (Associative) f.invoke(resourceProvider);
    }
    
    
    public static void main(String[] args) {
        IFn main = ((IFn) (main__var.isBound() ? main__var.get() : null));
        // Each command-line string becomes a separate argument to -main through applyTo.
        if (main != null) main.applyTo(RT.seq(args));
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.vr-theater-template/-main not defined");
    }
    
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        IFn clone = ((IFn) (clone__var.isBound() ? clone__var.get() : null));
        return (clone != null ? clone.invoke(this) : super.clone());
    }
    
    
    @Override
    public boolean equals(Object o) {
        IFn equals = ((IFn) (equals__var.isBound() ? equals__var.get() : null));
        // The function's result is cast to Boolean and unboxed, so it must return true or false.
        return (equals != null ? (Boolean) equals.invoke(this, o) : super.equals(o));
    }
    
    
    @Override
    public int hashCode() {
        IFn hashCode = ((IFn) (hashCode__var.isBound() ? hashCode__var.get() : null));
        // Any Number result is narrowed with intValue, which keeps only the low 32 bits of a long
        // hash.
        return (hashCode != null ? ((Number) hashCode.invoke(this)).intValue() : super.hashCode());
    }
    
    
    @Override
    public String toString() {
        IFn toString = ((IFn) (toString__var.isBound() ? toString__var.get() : null));
        return (toString != null ? (String) toString.invoke(this) : super.toString());
    }
    
    
    public static Associative createTemplate(StringResourceProvider resourceProvider, Map configOptions) {
        IFn f = (IFn) (createTemplate_StringResourceProvider_Map__var.isBound()
                ? createTemplate_StringResourceProvider_Map__var.get() : null);
        if (f == null) {
            // fall back to the generic implementation
            f = (IFn) (createTemplate__var.isBound() ? createTemplate__var.get() : null);
            if (f == null) {
                throw new UnsupportedOperationException(
                    "createTemplate (it.tornevia.vrtheater.vr-theater-template/-createTemplate not defined?)");
            }
        }
        // Unlike the one-argument overload, the fallback -createTemplate is called here with two
        // arguments, the provider and configOptions.
        return (Associative) f.invoke(resourceProvider, configOptions);
    }
}
