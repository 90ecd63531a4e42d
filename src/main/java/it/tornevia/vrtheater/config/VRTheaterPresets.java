/*
 * Implements the Presets interface by forwarding each method to functions of the
 * it.tornevia.lib.cjutils.configuration.presets namespace, which the static initializer loads
 * once. Each instance method passes this first and, where a preset is named, its index boxed as an
 * Integer, then casts the result back to the Java return type. The static create builds a Presets
 * from an InfoStorage and a ResourceProvider without passing any instance. Interface methods throw
 * UnsupportedOperationException when their function is unbound, while equals, toString, hashCode
 * and clone fall back to the inherited behaviour. Preset indexes are not range-checked here, so
 * whatever the Clojure side does with a given number reaches the caller unchanged.
 */
package it.tornevia.vrtheater.config;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.google.common.base.Optional;

import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lib.configuration.ResourceProvider;
import it.tornevia.vrtheater.Presets;

/**
 * Provider of presets for the VRTheater
 */
public class VRTheaterPresets implements Presets {
    /**
     * The vars belong to a namespace other than this class's package, so the same functions may
     * back other classes that load it.
     */
    private static final Var mainVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-main");
    private static final Var applyPresetVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-applyPreset");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-equals");
    private static final Var toStringVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-clone");
    private static final Var createPresetsVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-create");
    private static final Var getCountVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-getCount");
    private static final Var getNameVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-getName");
    private static final Var getContinueButtonMessageVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-getContinueButtonMessage");
    private static final Var getWarningMessageVar = Var.internPrivate("it.tornevia.lib.cjutils.configuration.presets", "-getWarningMessage");

    static {
        try {
            // The resource path mirrors the namespace name with dots turned into slashes; a failed
            // load is rethrown unchecked and leaves the class unusable.
            clojure.lang.Util.loadWithClass("/it/tornevia/lib/cjutils/configuration/presets", VRTheaterPresets.class);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public static void main(String[] args) {
        IFn main = (IFn)(mainVar.isBound() ? mainVar.get() : null);
        if (main == null)
            throw new UnsupportedOperationException("it.tornevia.lib.cjutils.configuration.presets/-main not defined");
        // Command-line arguments become a seq and are spread as individual arguments.
        main.applyTo(RT.seq(args));
    }

    public boolean equals(Object other) {
        IFn equals = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
        if (equals != null) {
            return (boolean) equals.invoke(this, other);
        } else {
            return super.equals(other);
        }
    }

    public String toString() {
        IFn toString = (IFn)(toStringVar.isBound() ? toStringVar.get() : null);
        if (toString != null) {
            // A nil result passes the String cast and is returned as null.
            return (String) toString.invoke(this);
        } else {
            return super.toString();
        }
    }

    public int hashCode() {
        IFn hashCode = (IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);
        if (hashCode != null) {
            // Any Number is accepted and narrowed with intValue.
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
            // Presets is the only interface named here, so unless it extends Cloneable the
            // fallback throws CloneNotSupportedException.
            return super.clone();
        }
    }

    @Override
    public void applyPreset(int preset) {
        // The var is read on every call, not cached, so a function defined after loading is still
        // picked up.
        IFn applyPreset = (IFn)(applyPresetVar.isBound() ? applyPresetVar.get() : null);
        if (applyPreset == null)
            throw new UnsupportedOperationException("applyPreset (it.tornevia.lib.cjutils.configuration.presets/-applyPreset not defined?)");
        // The index is boxed with Integer.valueOf and sent as is; for example, -1 or a value equal
        // to getCount reaches the Clojure function without any check.
        applyPreset.invoke(this, Integer.valueOf(preset));
    }

    @Override
    public int getCount() {
        IFn getCount = (IFn)(getCountVar.isBound() ? getCountVar.get() : null);
        if (getCount == null)
            throw new UnsupportedOperationException("getCount (it.tornevia.lib.cjutils.configuration.presets/-getCount not defined?)");
        // The count comes back as any Number and is narrowed with intValue; a nil result throws
        // NullPointerException.
        return ((Number)getCount.invoke(this)).intValue();
    }

    @Override
    public String getName(int preset) {
        IFn getName = (IFn)(getNameVar.isBound() ? getNameVar.get() : null);
        if (getName == null)
            throw new UnsupportedOperationException("getName (it.tornevia.lib.cjutils.configuration.presets/-getName not defined?)");
        // The index is not validated here, and a nil result is returned as a null name.
        return (String)getName.invoke(this, Integer.valueOf(preset));
    }

    @Override
    public Optional<String> getContinueButtonMessage(int preset) {
        IFn getContinueButtonMessage = (IFn)(getContinueButtonMessageVar.isBound() ? getContinueButtonMessageVar.get() : null);
        if (getContinueButtonMessage == null)
            throw new UnsupportedOperationException("getContinueButtonMessage (it.tornevia.lib.cjutils.configuration.presets/-getContinueButtonMessage not defined?)");
        // Only Optional is checked at runtime, not its element type, so a non-String inside
        // surfaces only where the caller reads it; a nil result is returned as null rather than as
        // an absent Optional.
        return (Optional<String>)getContinueButtonMessage.invoke(this, Integer.valueOf(preset));
    }

    @Override
    public Optional<String> getWarningMessage(int preset) {
        IFn getWarningMessage = (IFn)(getWarningMessageVar.isBound() ? getWarningMessageVar.get() : null);
        if (getWarningMessage == null)
            throw new UnsupportedOperationException("getWarningMessage (it.tornevia.lib.cjutils.configuration.presets/-getWarningMessage not defined?)");
        // Same conversion as getContinueButtonMessage: boxed index in, unchecked Optional out, and
        // null if the function returns nil.
        return (Optional<String>)getWarningMessage.invoke(this, Integer.valueOf(preset));
    }

    public static Presets create(InfoStorage config, ResourceProvider languageInfo) {
        IFn createPresets = (IFn)(createPresetsVar.isBound() ? createPresetsVar.get() : null);
        if (createPresets == null) {
            throw new UnsupportedOperationException("create (it.tornevia.lib.cjutils.configuration.presets/-create not defined?)");
        }
        // No instance of this class is passed, so the returned Presets is whatever the Clojure
        // function builds from config and languageInfo; a result that is not a Presets fails at
        // the cast.
        return (Presets)createPresets.invoke(config, languageInfo);
    }
}
