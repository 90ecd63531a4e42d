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
            Util.loadWithClass("/it/tornevia/vrtheater/messages/aspect_ratio", DefaultAspectRatio.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
    
    
    public DefaultAspectRatio(final int numerator, final int denominator, final boolean panoramicRatio) {
        IFn init = ((IFn) (init__var.isBound() ? init__var.get() : null));
        if (init == null) {
            throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-init not defined");
        }
        // init returns [super-args state]
        Object init_out = init.invoke(Integer.valueOf(numerator), Integer.valueOf(denominator),
                                      panoramicRatio ? Boolean.TRUE : Boolean.FALSE);
        RT.nth(init_out, 0);
        this.state = RT.nth(init_out, 1);
        IFn vr = ((IFn) (validator__var.isBound() ? validator__var.get() : null));
        if (vr != null) vr.invoke(this, Integer.valueOf(numerator), Integer.valueOf(denominator), panoramicRatio ? Boolean.TRUE : Boolean.FALSE);
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-validator not defined");
    }
    
    
    final public Object state;
    
    
    public static List validChoices() {
        Object vr = ((IFn) (validChoices__var.isBound() ? validChoices__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "validChoices (it.tornevia.vrtheater.messages.aspect-ratio/-validChoices not defined?)");
        }
        return (List) ((IFn) vr).invoke();
    }
    
    
    public static void main(String[] args) {
        IFn vr = ((IFn) (main__var.isBound() ? main__var.get() : null));
        if (vr != null) vr.applyTo(RT.seq(args));
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-main not defined");
    }
    
    
    public String asString() {
        Object vr = ((IFn) (asString__var.isBound() ? asString__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "asString (it.tornevia.vrtheater.messages.aspect-ratio/-asString not defined?)");
        }
        return (String) ((IFn) vr).invoke(this);
    }
    
    
    public AspectRatio nextRatio() {
        Object vr = ((IFn) (nextRatio__var.isBound() ? nextRatio__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "nextRatio (it.tornevia.vrtheater.messages.aspect-ratio/-nextRatio not defined?)");
        }
        return (AspectRatio) ((IFn) vr).invoke(this);
    }
    
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        IFn g = ((IFn) (clone__var.isBound() ? clone__var.get() : null));
        return (Object) (g != null ? ((IFn) g).invoke(this) : super.clone());
    }
    
    
    @Override
    public boolean equals(Object o) {
        IFn g = ((IFn) (equals__var.isBound() ? equals__var.get() : null));
        return (Boolean) (g != null
                ? (Boolean) ((IFn) g).invoke(this, o)
                : super.equals(o));
    }
    
    
    public int getDenominator() {
        Object vr = ((IFn) (getDenominator__var.isBound() ? getDenominator__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "getDenominator (it.tornevia.vrtheater.messages.aspect-ratio/-getDenominator not defined?)");
        }
        return ((Number) ((IFn) vr).invoke(this)).intValue();
    }
    
    
    public float getFloatRatio() {
        Object vr = ((IFn) (getFloatRatio__var.isBound() ? getFloatRatio__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "getFloatRatio (it.tornevia.vrtheater.messages.aspect-ratio/-getFloatRatio not defined?)");
        }
        return ((Number) ((IFn) vr).invoke(this)).floatValue();
    }
    
    
    public int getNumerator() {
        Object vr = ((IFn) (getNumerator__var.isBound() ? getNumerator__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "getNumerator (it.tornevia.vrtheater.messages.aspect-ratio/-getNumerator not defined?)");
        }
        return ((Number) ((IFn) vr).invoke(this)).intValue();
    }
    
    
    @Override
    public int hashCode() {
        Object vr = ((IFn) (hashCode__var.isBound() ? hashCode__var.get() : null));
        return (vr != null
                ? ((Number) ((IFn) vr).invoke(this)).intValue()
                : super.hashCode());
    }
    
    
    public boolean isPanoramic() {
        Object vr = ((IFn) (isPanoramic__var.isBound() ? isPanoramic__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "isPanoramic (it.tornevia.vrtheater.messages.aspect-ratio/-isPanoramic not defined?)");
        }
        return (Boolean) ((IFn) vr).invoke(this);
    }
    
    
    public AspectRatio switchPanoramicType() {
        Object vr = ((IFn) (switchPanoramicType__var.isBound() ? switchPanoramicType__var.get() : null));
        if (vr == null) {
            throw new UnsupportedOperationException(
                "switchPanoramicType (it.tornevia.vrtheater.messages.aspect-ratio/-switchPanoramicType not defined?)");
        }
        return (AspectRatio) ((IFn) vr).invoke(this);
    }
    
    
    @Override
    public String toString() {
        Object vr = ((IFn) (toString__var.isBound() ? toString__var.get() : null));
        return (String) (vr != null ? (String) ((IFn) vr).invoke(this) : super.toString());
    }
    
    
    public DefaultAspectRatio(final String aspectRatio) {
        IFn init = ((IFn) (init__var.isBound() ? init__var.get() : null));
        if (init == null) {
            throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-init not defined");
        }
        // init returns [super-args state]
        Object init_out = init.invoke(aspectRatio);
        RT.nth(init_out, 0);
        this.state = RT.nth(init_out, 1);
        IFn vr = ((IFn) (validator__var.isBound() ? validator__var.get() : null));
        if (vr != null) vr.invoke(this, aspectRatio);
        else throw new UnsupportedOperationException("it.tornevia.vrtheater.messages.aspect-ratio/-validator not defined");
    }
}
