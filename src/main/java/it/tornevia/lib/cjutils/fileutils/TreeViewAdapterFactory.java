/*
 * Exposes a Java class whose operations are each carried out by a function in the
 * it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory Clojure namespace. Loading the class
 * loads that namespace once, and every method then looks up the matching Var and calls its
 * function, passing this instance first for instance methods. The constructor keeps whatever -init
 * returns as the per-instance state. prepareTree and createTreeViewAdapter pass their arguments
 * straight to the Clojure side, while clearContentCache is static and needs no instance.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.content.Context;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class TreeViewAdapterFactory {
	/**
	 * Set once from the second element of the value -init returns; the Clojure functions reach it
	 * through the instance they receive.
	 */
	public final Object state;
	/**
	 * internPrivate creates the Var if it does not exist yet, so these references are valid even
	 * before the namespace defines them; isBound later tells whether a definition arrived.
	 */
	private static final  Var initVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-init");
	private static final  Var mainVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-main");
	private static final  Var equalsVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-equals");
	private static final  Var toStringVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-toString");
	private static final  Var hashCodeVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-hashCode");
	private static final  Var cloneVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-clone");
	private static final  Var createTreeViewAdapterVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-createTreeViewAdapter");
	private static final  Var prepareTreeVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-prepareTree");
	private static final  Var clearContentCacheVar = Var.internPrivate("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-clearContentCache");

	static {
		// Loading the namespace here binds the Vars above; any failure, checked or not, is
		// rethrown unchecked by sneakyThrow, so the class fails to initialize.
		try {
		    Util.loadWithClass("/it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory", TreeViewAdapterFactory.class);
		} catch (Exception e) {
		    throw Util.sneakyThrow(e);
		}
	}

	public TreeViewAdapterFactory(GetViewDelegate pGetViewDelegate){
		// An unbound Var counts as a missing function, so construction fails instead of leaving
		// state unset.
		IFn function = (IFn) (initVar.isBound() ? initVar.get() : null);
		if(function == null)
			throw new UnsupportedOperationException("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory/-init not defined");
		// -init returns [super-constructor-args state]
		Object v = function.invoke(pGetViewDelegate);
		// The first element is read and discarded because Object's constructor takes no arguments.
		RT.nth(v,0);
		state = RT.nth(v,1);
	}

	public static void clearContentCache(){
		if((clearContentCacheVar.isBound() ? clearContentCacheVar.get() : null)==null)
			throw new UnsupportedOperationException("clearContentCache (it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory/-clearContentCache not defined?)");
		((IFn)(clearContentCacheVar.isBound() ? clearContentCacheVar.get() : null)).invoke();
	}

	/**
	 * RT.seq turns the array into a seq, and an empty array gives null, so -main is then applied
	 * to no arguments.
	 */
	public static void main(String[] pArgs){
		if((mainVar.isBound() ? mainVar.get() : null)==null)
			throw new UnsupportedOperationException("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory/-main not defined");
		((IFn)(mainVar.isBound() ? mainVar.get() : null)).applyTo(clojure.lang.RT.seq(pArgs));
	}

	@Override
	public Object clone() throws CloneNotSupportedException{
		// Without -clone the call falls back to Object.clone, which throws
		// CloneNotSupportedException because this class does not implement Cloneable.
		IFn function = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
		Object result;

		if(function == null){
			result = super.clone();
		}else{
			result = function.invoke(this);
		}

		return result;
	}

	public TreeViewAdapter createTreeViewAdapter(String pBaseDir){
		if((createTreeViewAdapterVar.isBound() ? createTreeViewAdapterVar.get() : null)==null)
			throw new UnsupportedOperationException("createTreeViewAdapter (it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory/-createTreeViewAdapter not defined?)");
		// The result is cast, so a function returning anything other than a TreeViewAdapter throws
		// ClassCastException here.
		return (TreeViewAdapter)((IFn)(createTreeViewAdapterVar.isBound() ? createTreeViewAdapterVar.get() : null)).invoke(this,pBaseDir);
	}

	@Override
	public boolean equals(Object pObj){
		IFn function = (IFn) (equalsVar.isBound() ? equalsVar.get() : null);
		boolean result;

		if(function == null){
			result = super.equals(pObj);
		}else{
			// The result is unboxed from Boolean, so a null or non-Boolean return throws instead
			// of yielding false.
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
			// Any Number is accepted and narrowed with intValue, so a Long hash wider than 32 bits
			// is truncated.
			result = ((Number)function.invoke(this)).intValue();
		}

		return result;
	}

	/**
	 * All five arguments go through unchanged, after this instance, in the order declared.
	 */
	public void prepareTree(TreeViewAdapterFactoryListener pListener,String pInitialDir,String pMediaLocation,String pMediaType,Context pContext){
		if((prepareTreeVar.isBound() ? prepareTreeVar.get() : null)==null)
			throw new UnsupportedOperationException("prepareTree (it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory/-prepareTree not defined?)");
		((IFn)(prepareTreeVar.isBound() ? prepareTreeVar.get() : null)).invoke(this,pListener,pInitialDir,pMediaLocation,pMediaType,pContext);
	}

	@Override
	public String toString(){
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
