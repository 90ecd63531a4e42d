/*
 * Java entry points for the Clojure namespace it.tornevia.lib.cjutils.graphics.utils: initializing
 * the class loads that namespace, and each method then calls the function held in its matching var
 * with this or its arguments. main and readShader throw UnsupportedOperationException when their
 * var is unbound, while clone, equals, hashCode and toString fall back to Object's behaviour.
 */
package it.tornevia.lib.cjutils.graphics;

import android.content.Context;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class Utils {
	/**
	 * Field initializers run before the static block below, so these vars already exist, unbound,
	 * when the namespace loads and binds them; a var still unbound reads as null in every method.
	 */
	private final static Var  mainVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-main"),
	                          equalsVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-equals"),
	                          toStringVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-toString"),
	                          hashCodeVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-hashCode"),
	                          cloneVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-clone"),
	                          readShaderVar = Var.internPrivate("it.tornevia.lib.cjutils.graphics.utils", "-readShader");
	
	static {
		try {
		    // Loads the namespace from this resource path through Utils' class loader; sneakyThrow
		    // rethrows any checked exception unchecked so it can escape the static initializer.
		    Util.loadWithClass("/it/tornevia/lib/cjutils/graphics/utils", Utils.class);
		} catch (Exception e) {
		    throw Util.sneakyThrow(e);
		}
	}
	
	public static void main(String[] args) {
		IFn f = (IFn)(mainVar.isBound() ? mainVar.get() : null);
		if (f == null) {
			throw new UnsupportedOperationException("it.tornevia.lib.cjutils.graphics.utils/-main not defined");
		} else {
			// applyTo spreads the seq, so the function sees each string as a separate argument; an
			// empty array yields a nil seq and a call with no arguments.
			f.applyTo(RT.seq(args));
		}
	}
	
	public static String readShader(Context pContext, String pPath) {
		IFn f = (IFn)(readShaderVar.isBound() ? readShaderVar.get() : null);
		if (f == null) {
			throw new UnsupportedOperationException("readShader (it.tornevia.lib.cjutils.graphics.utils/-readShader not defined?)");
		} else {
			// utils__init binds this var to the -readShader function; the result is cast to
			// String, so the function must return a String or nil.
			return (String)f.invoke(pContext, pPath);
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		IFn f = (IFn)(cloneVar.isBound() ? cloneVar.get() : null);
		return (f != null) ? f.invoke(this) : super.clone();
	}
	
	@Override
	public boolean equals(Object pObj) {
		IFn f = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
		return (f != null) ? (Boolean)f.invoke(this, pObj) : super.equals(pObj);
	}
	
	@Override
	public int hashCode() {
		IFn f = (IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);
		return (f != null) ? ((Number)f.invoke(this)).intValue() : super.hashCode();
	}
	
	@Override
	public String toString() {
		IFn f = (IFn)(toStringVar.isBound() ? toStringVar.get() : null);
		return (f != null) ? (String)f.invoke(this) : super.toString();
	}
	
}
