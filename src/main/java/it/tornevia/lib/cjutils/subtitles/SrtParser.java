/*
 * Java entry point for a namespace whose logic is written in Clojure. The static initializer loads
 * that namespace, and each public method looks up a var named after it and calls the function it
 * holds. The parseString overloads first try a var matching their signature, then fall back to
 * -parseString, and cast the result to Subtitles. main, equals, hashCode, toString and clone
 * delegate when their var is bound; otherwise main throws and the others use Object's behaviour.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class SrtParser
{

    /**
     * internPrivate creates the var if it is absent, so these fields are never null; isBound then
     * shows whether a function was supplied.
     */
    private static final Var mainVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-main");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-equals");
    private static final Var toStringVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-clone");
    private static final Var parseStringVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString");
    private static final Var parseStringStringVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString-String");
    private static final Var parseStringStringBooleanVar = Var.internPrivate("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString-String-Boolean");

static {
    try {
        // Runs once at class initialization, before any method reads the vars. A failure is
        // rethrown without wrapping, so initialization of the class fails.
        Util.loadWithClass("/it/tornevia/lib/cjutils/subtitles/SrtParser", SrtParser.class);
    } catch (Exception e) {
        throw Util.sneakyThrow(e);
    }
}

  public static void main(String[] args) {
    // The arguments reach -main as separate values through applyTo; an empty array gives a
    // zero-argument call.
    Object function = mainVar.isBound() ? mainVar.get() : null;
    if(function != null) {
    ((IFn)(function)).applyTo(RT.seq(args));
    }
    else
    {
    throw new UnsupportedOperationException("it.tornevia.lib.cjutils.subtitles.SrtParser/-main not defined");
    }
  }

  public static Subtitles parseString(String content) {
    // A bound -parseString-String var takes precedence; when it is unbound, the general
    // -parseString var handles the one-argument call.
    Object function = parseStringStringVar.isBound() ? parseStringStringVar.get() : null;
    if(function == null) {
    function = parseStringVar.isBound() ? parseStringVar.get() : null;
    if(function == null) {
    throw new UnsupportedOperationException("parseString (it.tornevia.lib.cjutils.subtitles.SrtParser/-parseString not defined?)");
    }
    }
    // The cast means a function returning anything other than a Subtitles fails here with
    // ClassCastException.
    return (Subtitles)((IFn)(function)).invoke(content);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Without a -clone function, Object.clone runs, which throws CloneNotSupportedException
    // because this class does not implement Cloneable.
    Object function = cloneVar.isBound() ? cloneVar.get() : null;
    if(function != null) {
    return ((IFn)(function)).invoke(this);
    }
    else
    {
      return super.clone();
    }
  }

  @Override
  public boolean equals(java.lang.Object b) {
    Object function = equalsVar.isBound() ? equalsVar.get() : null;
    if(function != null) {
    // The result is unboxed, so the -equals function must return a Boolean; nil would throw
    // NullPointerException.
    return (Boolean)((IFn)(function)).invoke(this,b);
    }
    else
    {
      return super.equals(b);
    }
  }

  @Override
  public int hashCode() {
    Object function = hashCodeVar.isBound() ? hashCodeVar.get() : null;
    if(function != null) {
    // Any Number result is accepted and truncated with intValue; for example, a long 4294967297
    // gives 1.
    return ((Number)((IFn)(function)).invoke(this)).intValue();
    }
    else
    {
      return super.hashCode();
    }
  }

  @Override
  public java.lang.String toString() {
    Object function = toStringVar.isBound() ? toStringVar.get() : null;
    if(function != null) {
    return (String)((IFn)(function)).invoke(this);
    }
    else
    {
      return super.toString();
    }
  }

  public static Subtitles parseString(String content, Boolean debug) {
    // The two-argument form checks -parseString-String-Boolean first, then falls back to
    // -parseString, which then receives both the content and the debug flag.
    Object function = parseStringStringBooleanVar.isBound() ? parseStringStringBooleanVar.get() : null;
    if(function == null) {
    function = parseStringVar.isBound() ? parseStringVar.get() : null;
    if(function == null) {
    throw new UnsupportedOperationException("parseString (it.tornevia.lib.cjutils.subtitles.SrtParser/-parseString not defined?)");
    }
    }
    return (Subtitles)((IFn)(function)).invoke(content,debug);
  }

}
