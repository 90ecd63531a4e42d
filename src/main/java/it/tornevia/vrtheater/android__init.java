/*
 * Loads a Clojure namespace when the class initializes: the static block fills the var and symbol
 * fields, pushes thread bindings for namespace and class loader, runs load, then pops those
 * bindings even if load throws.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class android__init {
public static Var inNsVar = null;
public static AFn namespaceSymbol = null;
public static AFn clojureCoreSymbol = null;

static{
	// Must run before load, which reads these fields.
	__init0();
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.android__init").getClassLoader());
	try{
		 load();
	}
	finally
	{
		Var.popThreadBindings();
	}
	}

//resolves the vars and symbols used by load()
public static void __init0(){
	inNsVar = (Var)(RT.var("clojure.core","in-ns"));
	namespaceSymbol = (AFn)(Symbol.intern(null, "it.tornevia.vrtheater.android"));
	clojureCoreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
	}

//loads the namespace
public static void load(){
	//in-ns
	((IFn)(inNsVar.getRawRoot())).invoke(namespaceSymbol);
	new android$loading__5569__auto____819().invoke();
	//clojure.core itself is not registered again
	if((namespaceSymbol).equals(clojureCoreSymbol)){
		return;
		}
	try {
	    LockingTransaction.runInTransaction(new android$fn__821());
	} catch (Exception e) {
	    // sneakyThrow rethrows the original exception unwrapped, checked ones included.
	    throw clojure.lang.Util.sneakyThrow(e);
	}
	}
}
