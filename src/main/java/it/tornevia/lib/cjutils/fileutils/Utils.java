/*
 * Provides static entry points into the it.tornevia.lib.cjutils.fileutils.utils Clojure namespace,
 * which is loaded when the class initializes. Each static method fetches the matching Var's
 * function and calls it, throwing UnsupportedOperationException when the Var is unbound.
 * getMovieInfo returns nothing, so any result has to come back through the MovieProbedListener it
 * forwards. The Object methods use the namespace's function when one is bound and otherwise fall
 * back to Object's own behavior.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.content.Context;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class Utils {
	/**
	 * internPrivate gives a Var reference even if the namespace never defines it; isBound checks
	 * it at call time.
	 */
	private static final  Var mainVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-main");
	private static final  Var equalsVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-equals");
	private static final  Var toStringVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-toString");
	private static final  Var hashCodeVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-hashCode");
	private static final  Var cloneVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-clone");
	private static final  Var getMovieInfoVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-getMovieInfo");
	private static final  Var forceClojureInitializationVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.utils", "-forceClojureInitialization");

	static {
		try {
		    // A failed namespace load is rethrown unchecked, so the class cannot be initialized.
		    Util.loadWithClass("/it/tornevia/lib/cjutils/fileutils/utils", Utils.class);
		} catch (Exception e) {
		    throw Util.sneakyThrow(e);
		}
	}

	/**
	 * Calls the bound function with no arguments; calling any static method also triggers the
	 * class's namespace loading.
	 */
	public static void forceClojureInitialization(){
		if((forceClojureInitializationVar.isBound() ? forceClojureInitializationVar.get() : null)==null)
			throw new UnsupportedOperationException("forceClojureInitialization (it.tornevia.lib.cjutils.fileutils.utils/-forceClojureInitialization not defined?)");
		((IFn)(forceClojureInitializationVar.isBound() ? forceClojureInitializationVar.get() : null)).invoke();
	}

	/**
	 * The three arguments are passed in order with nothing checked here, so a null URI or listener
	 * reaches the Clojure function as nil.
	 */
	public static void getMovieInfo(Context pContext,String pURI,MovieProbedListener pListener){
		if((getMovieInfoVar.isBound() ? getMovieInfoVar.get() : null)==null)
			throw new UnsupportedOperationException("getMovieInfo (it.tornevia.lib.cjutils.fileutils.utils/-getMovieInfo not defined?)");
		((IFn)(getMovieInfoVar.isBound() ? getMovieInfoVar.get() : null)).invoke(pContext,pURI,pListener);
	}

	public static void main(String[] pArgs){
		if((mainVar.isBound() ? mainVar.get() : null)==null)
			throw new UnsupportedOperationException("it.tornevia.lib.cjutils.fileutils.utils/-main not defined");
		((IFn)(mainVar.isBound() ? mainVar.get() : null)).applyTo(clojure.lang.RT.seq(pArgs));
	}

	@Override
	public Object clone() throws CloneNotSupportedException{
		// With no -clone bound this throws CloneNotSupportedException, since the class does not
		// implement Cloneable.
		IFn function = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
		Object result;

		if(function == null){
			result = super.clone();
		}else{
			result = function.invoke(this);
		}

		return result;
	}

	@Override
	public boolean equals(Object pObj){
		IFn function = (IFn) (equalsVar.isBound() ? equalsVar.get() : null);
		boolean result;

		if(function == null){
			result = super.equals(pObj);
		}else{
			result = (Boolean)function.invoke(this, pObj);
		}

		return result;
	}

	@Override
	public int hashCode(){
		IFn function = (IFn) (hashCodeVar.isBound() ? hashCodeVar.get() : null);
		int result;

		if(function == null){
			result = super.hashCode();
		}else{
			// Any Number result is narrowed to int, truncating values outside the int range.
			result = ((Number)function.invoke(this)).intValue();
		}

		return result;
	}

	/**
	 * Unlike the factory, instances carry no state and no init function is consulted.
	 */
	public Utils(){
	}

	@Override
	public String toString(){
		// A non-String result from -toString throws ClassCastException.
		IFn function = (IFn) (toStringVar.isBound() ? toStringVar.get() : null);
		String result;

		if(function == null){
			result = super.toString();
		}else{
			result = (String)function.invoke(this);
		}

		return result;
	}

}
