/*
 * Implements AspectRatio by delegating each method to a function in the
 * it.tornevia.vrtheater.messages.aspect-ratio Clojure namespace, which loads when the class
 * initializes. Construction calls -init to produce the instance's single final state value, then
 * calls -validator on the new instance. Each instance method passes this to its function. All
 * seven interface methods and validChoices throw UnsupportedOperationException when their function
 * is unbound, while equals, hashCode, toString and clone fall back to Object. Vars are looked up
 * on every call, so redefined functions also apply to existing instances.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.Serializable;
import java.util.List;

/**
 * Default aspect ratio implementation.
 */
public class DefaultAspectRatio implements Serializable, AspectRatio {
    
    /**
     * Private Vars in the aspect-ratio namespace; each one is read again on every call rather than
     * cached as a function.
     */
    private static final Var init__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio", "-init");
    private static final Var validator__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                "-validator");
    private static final Var main__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio", "-main");
    private static final Var isPanoramic__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                  "-isPanoramic");
    private static final Var toString__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                               "-toString");
    private static final Var switchPanoramicType__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                          "-switchPanoramicType");
    private static final Var getFloatRatio__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                    "-getFloatRatio");
    private static final Var getNumerator__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                   "-getNumerator");
    private static final Var nextRatio__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                "-nextRatio");
    private static final Var validChoices__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                   "-validChoices");
    private static final Var clone__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio", "-clone");
    private static final Var hashCode__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                               "-hashCode");
    private static final Var equals__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio", "-equals");
    private static final Var asString__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio", "-asString");
    private static final Var getDenominator__var = Var.internPrivate("it.tornevia.vrtheater.messages.aspect-ratio",
                                                                     "-getDenominator");
    
    static {
        try {
            // A failure loading the namespace is rethrown unchecked and aborts class
            // initialization, so no instance can ever be built.
            Util.loadWithClass("/it/tornevia/vrtheater/messages/aspect_ratio", DefaultAspectRatio.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
    
    
    /**
     * Builds a ratio from explicit parts. The ints and the flag are boxed, so (16, 9, false)
     * reaches -init as Integer 16, Integer 9 and Boolean.FALSE.
     */
    public DefaultAspectRatio(final int numerator, final int denominator, final boolean panoramicRatio) {
        IFn init = ((IFn) (init__var.isBound() ? init__var.get() : null));
        if (init == null) {
            throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-init not defined");
        }
        // init returns [super-args state]
        Object init_out = init.invoke(Integer.valueOf(numerator), Integer.valueOf(denominator),
                                      panoramicRatio ? Boolean.TRUE : Boolean.FALSE);
        // -init must return an indexable pair. The first element is read but unused because the
        // superclass is Object. The second element becomes state, which is assigned exactly once,
        // as the final field requires.
        RT.nth(init_out, 0);
        this.state = RT.nth(init_out, 1);
        // The validator runs only after state is set, so it sees a complete instance. Its return
        // value is ignored, so it can reject arguments only by throwing, which aborts
        // construction.
        IFn validator = ((IFn) (validator__var.isBound() ? validator__var.get() : null));
        if (validator != null) validator.invoke(this, Integer.valueOf(numerator), Integer.valueOf(denominator), panoramicRatio ? Boolean.TRUE : Boolean.FALSE);
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-validator not defined");
    }
    
    
    /**
     * Opaque value produced by -init. The Java side never reads it, so its meaning belongs to the
     * namespace functions that receive the instance.
     */
    final public Object state;
    
    
    /**
     * Static, so -validChoices is called with no arguments; its result must implement
     * java.util.List, which Clojure vectors and lists do.
     */
    public static List validChoices() {
        IFn validChoices = ((IFn) (validChoices__var.isBound() ? validChoices__var.get() : null));
        if (validChoices == null) {
            throw new UnsupportedOperationException(
                "validChoices (it.tornevia.vrtheater.messages.aspect-ratio/-validChoices not defined?)");
        }
        return (List) validChoices.invoke();
    }
    
    
    public static void main(String[] args) {
        IFn main = ((IFn) (main__var.isBound() ? main__var.get() : null));
        // Spreads the command-line strings as separate arguments to -main.
        if (main != null) main.applyTo(RT.seq(args));
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-main not defined");
    }
    
    
    public String asString() {
        IFn asString = ((IFn) (asString__var.isBound() ? asString__var.get() : null));
        if (asString == null) {
            throw new UnsupportedOperationException(
                "asString (it.tornevia.vrtheater.messages.aspect-ratio/-asString not defined?)");
        }
        // The function must return a String; any other result fails the cast.
        return (String) asString.invoke(this);
    }
    
    
    public AspectRatio nextRatio() {
        IFn nextRatio = ((IFn) (nextRatio__var.isBound() ? nextRatio__var.get() : null));
        if (nextRatio == null) {
            throw new UnsupportedOperationException(
                "nextRatio (it.tornevia.vrtheater.messages.aspect-ratio/-nextRatio not defined?)");
        }
        // The result must implement AspectRatio, for example another DefaultAspectRatio; anything
        // else fails the cast with ClassCastException.
        return (AspectRatio) nextRatio.invoke(this);
    }
    
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        IFn clone = ((IFn) (clone__var.isBound() ? clone__var.get() : null));
        return (clone != null ? clone.invoke(this) : super.clone());
    }
    
    
    @Override
    public boolean equals(Object o) {
        IFn equals = ((IFn) (equals__var.isBound() ? equals__var.get() : null));
        // The result is cast to Boolean and unboxed, so the function must return true or false.
        return (equals != null
                ? (Boolean) equals.invoke(this, o)
                : super.equals(o));
    }
    
    
    public int getDenominator() {
        IFn getDenominator = ((IFn) (getDenominator__var.isBound() ? getDenominator__var.get() : null));
        if (getDenominator == null) {
            throw new UnsupportedOperationException(
                "getDenominator (it.tornevia.vrtheater.messages.aspect-ratio/-getDenominator not defined?)");
        }
        // Any Number result is accepted and narrowed with intValue: a Long 9 becomes int 9, and a
        // fractional value loses its fraction.
        return ((Number) getDenominator.invoke(this)).intValue();
    }
    
    
    public float getFloatRatio() {
        IFn getFloatRatio = ((IFn) (getFloatRatio__var.isBound() ? getFloatRatio__var.get() : null));
        if (getFloatRatio == null) {
            throw new UnsupportedOperationException(
                "getFloatRatio (it.tornevia.vrtheater.messages.aspect-ratio/-getFloatRatio not defined?)");
        }
        // floatValue narrows the result, so a double 1.7777777777777777 comes back as 1.7777778f.
        return ((Number) getFloatRatio.invoke(this)).floatValue();
    }
    
    
    public int getNumerator() {
        IFn getNumerator = ((IFn) (getNumerator__var.isBound() ? getNumerator__var.get() : null));
        if (getNumerator == null) {
            throw new UnsupportedOperationException(
                "getNumerator (it.tornevia.vrtheater.messages.aspect-ratio/-getNumerator not defined?)");
        }
        return ((Number) getNumerator.invoke(this)).intValue();
    }
    
    
    @Override
    public int hashCode() {
        IFn hashCode = ((IFn) (hashCode__var.isBound() ? hashCode__var.get() : null));
        // A long hash from the function is narrowed to its low 32 bits by intValue.
        return (hashCode != null
                ? ((Number) hashCode.invoke(this)).intValue()
                : super.hashCode());
    }
    
    
    public boolean isPanoramic() {
        IFn isPanoramic = ((IFn) (isPanoramic__var.isBound() ? isPanoramic__var.get() : null));
        if (isPanoramic == null) {
            throw new UnsupportedOperationException(
                "isPanoramic (it.tornevia.vrtheater.messages.aspect-ratio/-isPanoramic not defined?)");
        }
        // The result is cast to Boolean and unboxed, so a nil or non-Boolean result throws rather
        // than reading as false.
        return (Boolean) isPanoramic.invoke(this);
    }
    
    
    public AspectRatio switchPanoramicType() {
        IFn switchPanoramicType = ((IFn) (switchPanoramicType__var.isBound() ? switchPanoramicType__var.get() : null));
        if (switchPanoramicType == null) {
            throw new UnsupportedOperationException(
                "switchPanoramicType (it.tornevia.vrtheater.messages.aspect-ratio/-switchPanoramicType not defined?)");
        }
        // Returns whatever object -switchPanoramicType produces, cast to AspectRatio.
        return (AspectRatio) switchPanoramicType.invoke(this);
    }
    
    
    @Override
    public String toString() {
        IFn toString = ((IFn) (toString__var.isBound() ? toString__var.get() : null));
        return (toString != null ? (String) toString.invoke(this) : super.toString());
    }
    
    
    /**
     * Builds a ratio from a single string. -init and -validator receive the raw String here, so
     * both functions must handle this one-argument arity as well as the three-argument arity used
     * by the other constructor.
     */
    public DefaultAspectRatio(final String aspectRatio) {
        IFn init = ((IFn) (init__var.isBound() ? init__var.get() : null));
        if (init == null) {
            throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-init not defined");
        }
        // init returns [super-args state]
        Object init_out = init.invoke(aspectRatio);
        RT.nth(init_out, 0);
        // The same pair rule applies as in the other constructor: element 0 is ignored and element
        // 1 becomes state.
        this.state = RT.nth(init_out, 1);
        IFn validator = ((IFn) (validator__var.isBound() ? validator__var.get() : null));
        if (validator != null) validator.invoke(this, aspectRatio);
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-validator not defined");
    }
}
