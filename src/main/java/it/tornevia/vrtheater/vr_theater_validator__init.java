/*
 * Loads the it.tornevia.vrtheater.vr-theater-validator namespace when the class is initialized.
 * __init0 first fills the static fields with vars, symbols and metadata maps. load then switches
 * into the namespace, runs its setup, and binds four vars to function objects. The static block
 * pushes a namespace and class-loader binding around load and pops it in finally, so the thread's
 * bindings are restored even when loading throws. __init0 must run before load, because load reads
 * every field it sets.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class vr_theater_validator__init {

/**
 * Holds clojure.core/in-ns, which load calls to make the validator namespace current.
 */
public static Var const__0 = null;

/**
 * Symbol naming the validator namespace, passed to in-ns and compared against clojure.core.
 */
public static AFn const__1 = null;

public static AFn const__2 = null;

public static Var const__3 = null;

/**
 * Metadata maps like this one carry the private flag, the argument lists and the source position,
 * and are attached to the matching var before its function is bound.
 */
public static AFn const__12 = null;

public static Var const__13 = null;

public static AFn const__16 = null;

public static Var const__17 = null;

public static AFn const__20 = null;

public static Var const__21 = null;

public static AFn const__24 = null;

static {
    // The constants must be filled before load runs, or load would dereference null fields.
    __init0();
    
    
    // Binds the current namespace and uses this class's own loader for any classes loaded during
    // load; popThreadBindings in finally undoes both bindings.
    clojure.lang.Compiler.pushNSandLoader((RT.classForName("it.tornevia.vrtheater.vr_theater_validator__init"))
       .getClassLoader());
    try { load(); }finally { Var.popThreadBindings();}
}

static public void __init0() {
  const__0 = RT.var("clojure.core", "in-ns");
  const__1 = 
             (Symbol.intern((String) null, 
                            "it.tornevia.vrtheater.vr-theater-validator"));
  const__2 = 
             (Symbol.intern((String) null, "clojure.core"));
  const__3 = RT.var("it.tornevia.vrtheater.vr-theater-validator", 
                    "is-cubemap?");
  // Marks is-cubemap? as private and records a single config argument.
  const__12 = 
              ((AFn)(RT.map((Keyword.intern((String) null, "private")), Boolean.TRUE, 
                            (Keyword.intern((String) null, "arglists")), 
                            (PersistentList.create
                             (Arrays.asList(new Object[] {
(Tuple.create(Symbol.intern((String) null, "config")))
})
                              ))
                            , 
                            (Keyword.intern((String) null, "line")), 
                            6, 
                            (Keyword.intern((String) null, "column")), 
                            1, 
                            (Keyword.intern((String) null, "file")), 
                            "it/tornevia/vrtheater/vr_theater_validator.clj")));
  const__13 = RT.var("it.tornevia.vrtheater.vr-theater-validator", 
                     "sanitize-cubemap-values");
  // sanitize-cubemap-values is also private and takes a single config argument.
  const__16 = 
              ((AFn)(RT.map((Keyword.intern((String) null, "private")), Boolean.TRUE, 
                            (Keyword.intern((String) null, "arglists")), 
                            (PersistentList.create
                             (Arrays.asList(new Object[] {
(Tuple.create(Symbol.intern((String) null, "config")))
})
                              ))
                            , 
                            (Keyword.intern((String) null, "line")), 
                            10, 
                            (Keyword.intern((String) null, "column")), 
                            1, 
                            (Keyword.intern((String) null, "file")), 
                            "it/tornevia/vrtheater/vr_theater_validator.clj")));
  const__17 = RT.var("it.tornevia.vrtheater.vr-theater-validator", 
                     "correct-selected-cubemap");
  // This map has no private key, so correct-selected-cubemap stays public; it takes config and
  // validator.
  const__20 = 
              ((AFn)(RT.map((Keyword.intern((String) null, "arglists")), 
                            (PersistentList.create
                             (Arrays.asList(new Object[] {
(Tuple.create(Symbol.intern((String) null, "config"), Symbol.intern((String) null, "validator")))
})
                              ))
                            , 
                            (Keyword.intern((String) null, "line")), 
                            17, 
                            (Keyword.intern((String) null, "column")), 
                            1, 
                            (Keyword.intern((String) null, "file")), 
                            "it/tornevia/vrtheater/vr_theater_validator.clj")));
  const__21 = RT.var("it.tornevia.vrtheater.vr-theater-validator", 
                     "vr-theater-config-validator");
  // vr-theater-config-validator is public and takes one cubemap-validator argument.
  const__24 = 
              ((AFn)(RT.map((Keyword.intern((String) null, "arglists")), 
                            (PersistentList.create
                             (Arrays.asList(new Object[] {
(Tuple.create(Symbol.intern((String) null, "cubemap-validator")))
})
                              ))
                            , 
                            (Keyword.intern((String) null, "line")), 
                            23, 
                            (Keyword.intern((String) null, "column")), 
                            1, 
                            (Keyword.intern((String) null, "file")), 
                            "it/tornevia/vrtheater/vr_theater_validator.clj")));
}

/**
 * Runs in-ns and then the namespace's loading function, so the vars below are defined in the
 * validator namespace.
 */
static public void load() {
  ((IFn)(const__0.getRawRoot())).invoke(const__1);
  {
  {
  (new vr_theater_validator$loading__5569__auto____488()).invoke();}
  ;}
  // The transaction is skipped only when the namespace being entered is clojure.core itself, found
  // by comparing the two symbols.
  if(!(((Symbol)const__1).equals(const__2)))
   try {
       // The setup function runs inside a LockingTransaction, and any exception escapes unchecked
       // from class initialization.
       LockingTransaction.runInTransaction(new vr_theater_validator$fn__490());
   } catch (Exception e) {
       throw clojure.lang.Util.sneakyThrow(e);
   }
  
  // Each var gets its metadata before its root binding, so the private flag and argument lists are
  // already in place when the function becomes visible.
  Var v;
  v = const__3;
  v.setMeta((IPersistentMap)const__12);
  v.bindRoot(new vr_theater_validator$is_cubemap_QMARK_());
  v = const__13;
  v.setMeta((IPersistentMap)const__16);
  v.bindRoot(new vr_theater_validator$sanitize_cubemap_values());
  v = const__17;
  v.setMeta((IPersistentMap)const__20);
  v.bindRoot(new vr_theater_validator$correct_selected_cubemap());
  v = const__21;
  v.setMeta((IPersistentMap)const__24);
  // After this last binding, all four validator functions are reachable through their vars.
  v.bindRoot(new vr_theater_validator$vr_theater_config_validator());
}
}
