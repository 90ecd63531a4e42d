package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class SrtParser
{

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
        Util.loadWithClass("/it/tornevia/lib/cjutils/subtitles/SrtParser", SrtParser.class);
    } catch (Exception e) {
        throw Util.sneakyThrow(e);
    }
}

  public static void main(String[] args) {
    Object v1 = mainVar.isBound() ? mainVar.get() : null;
    if(v1 != null) {
    ((IFn)(v1)).applyTo(RT.seq(args));
    }
    else
    {
    throw new UnsupportedOperationException("it.tornevia.lib.cjutils.subtitles.SrtParser/-main not defined");
    }
  }

  public static Subtitles parseString(String content) {
    Object v1 = parseStringStringVar.isBound() ? parseStringStringVar.get() : null;
    if(v1 == null) {
    v1 = parseStringVar.isBound() ? parseStringVar.get() : null;
    if(v1 == null) {
    throw new UnsupportedOperationException("parseString (it.tornevia.lib.cjutils.subtitles.SrtParser/-parseString not defined?)");
    }
    }
    return (Subtitles)((IFn)(v1)).invoke(content);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    Object v1 = cloneVar.isBound() ? cloneVar.get() : null;
    if(v1 != null) {
    return ((IFn)(v1)).invoke(this);
    }
    else
    {
      return super.clone();
    }
  }

  @Override
  public boolean equals(java.lang.Object b) {
    Object v1 = equalsVar.isBound() ? equalsVar.get() : null;
    if(v1 != null) {
    return (Boolean)((IFn)(v1)).invoke(this,b);
    }
    else
    {
      return super.equals(b);
    }
  }

  @Override
  public int hashCode() {
    Object v1 = hashCodeVar.isBound() ? hashCodeVar.get() : null;
    if(v1 != null) {
    return ((Number)((IFn)(v1)).invoke(this)).intValue();
    }
    else
    {
      return super.hashCode();
    }
  }

  @Override
  public java.lang.String toString() {
    Object v1 = toStringVar.isBound() ? toStringVar.get() : null;
    if(v1 != null) {
    return (String)((IFn)(v1)).invoke(this);
    }
    else
    {
      return super.toString();
    }
  }

  public static Subtitles parseString(String content, Boolean debug) {
    Object v1 = parseStringStringBooleanVar.isBound() ? parseStringStringBooleanVar.get() : null;
    if(v1 == null) {
    v1 = parseStringVar.isBound() ? parseStringVar.get() : null;
    if(v1 == null) {
    throw new UnsupportedOperationException("parseString (it.tornevia.lib.cjutils.subtitles.SrtParser/-parseString not defined?)");
    }
    }
    return (Subtitles)((IFn)(v1)).invoke(content,debug);
  }

}
