/*
 * Wraps numeric helpers whose bodies live in the it.tornevia.vrtheater.scene.math Clojure
 * namespace. That namespace loads from the scene path when the class initializes, although the
 * class sits in the messages package. Each static helper boxes its argument, calls the bound
 * function and converts the Number result with doubleValue; an unbound function raises
 * UnsupportedOperationException. Inside this package the simple name Math refers to this class, so
 * code here must write java.lang.Math in full.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.List;

/**
 * Various math functions used in scene.
 */
public class Math {
    private static final Var main__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-main");
    private static final Var equals__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-equals");
    private static final Var toString__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-toString");
    private static final Var hashCode__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-hashCode");
    private static final Var clone__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-clone");
    private static final Var grad2Rad__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-grad2Rad");
    private static final Var rad2Grad__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-rad2Grad");
    private static final Var length__var = Var.internPrivate("it.tornevia.vrtheater.scene.math", "-length");
    
    static {
        try {
            // Load errors propagate unchecked and stop class initialization, so none of the static
            // helpers can run afterwards.
            Util.loadWithClass("/it/tornevia/vrtheater/scene/math", Math.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
    
    public static void main(String[] args) {
        IFn main = ((IFn) (main__var.isBound() ? main__var.get() : null));
        // Each command-line string becomes a separate argument to -main.
        if (main != null) main.applyTo(RT.seq(args));
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.scene.math/-main not defined");
    }
    
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        IFn clone = ((IFn) (clone__var.isBound() ? clone__var.get() : null));
        return (clone != null ? clone.invoke(this) : super.clone());
    }
    
    
    @Override
    public boolean equals(Object o) {
        IFn equals = ((IFn) (equals__var.isBound() ? equals__var.get() : null));
        // The function must return a Boolean; the cast and unboxing reject any other result.
        return (equals != null ? (Boolean) equals.invoke(this, o) : super.equals(o));
    }
    
    
    @Override
    public int hashCode() {
        IFn hashCode = ((IFn) (hashCode__var.isBound() ? hashCode__var.get() : null));
        // A long hash is narrowed to its low 32 bits by intValue.
        return (hashCode != null ? ((Number) hashCode.invoke(this)).intValue() : super.hashCode());
    }
    
    
    @Override
    public String toString() {
        IFn toString = ((IFn) (toString__var.isBound() ? toString__var.get() : null));
        return (toString != null ? (String) toString.invoke(this) : super.toString());
    }
    
    
    public static double grad2Rad(double grad) {
        IFn grad2Rad = ((IFn) (grad2Rad__var.isBound() ? grad2Rad__var.get() : null));
        if (grad2Rad == null) {
            throw new UnsupportedOperationException(
                "grad2Rad (it.tornevia.vrtheater.scene.math/-grad2Rad not defined?)");
        }
        // The argument is boxed to Double before the call, and any Number the function returns,
        // including a Long, is converted back with doubleValue.
        return ((Number) grad2Rad.invoke(Double.valueOf(grad))).doubleValue();
    }
    
    
    public static double rad2Grad(double rad) {
        IFn rad2Grad = ((IFn) (rad2Grad__var.isBound() ? rad2Grad__var.get() : null));
        if (rad2Grad == null) {
            throw new UnsupportedOperationException(
                "rad2Grad (it.tornevia.vrtheater.scene.math/-rad2Grad not defined?)");
        }
        // Works like grad2Rad: the argument is boxed to Double and the Number result is read with
        // doubleValue.
        return ((Number) rad2Grad.invoke(Double.valueOf(rad))).doubleValue();
    }
    
    
    /**
     * The list is passed through unchanged, so its size, its element types and the handling of
     * empty or null input are decided entirely by -length.
     */
    public static double length(List v) {
        IFn length = ((IFn) (length__var.isBound() ? length__var.get() : null));
        if (length == null) {
            throw new UnsupportedOperationException(
                "length (it.tornevia.vrtheater.scene.math/-length not defined?)");
        }
        // doubleValue accepts any Number, so an integer result such as 5 comes back as 5.0.
        return ((Number) length.invoke(v)).doubleValue();
    }
}
