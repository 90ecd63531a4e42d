/*
 * Sets up the Clojure namespace it.tornevia.lib.cjutils.fileutils.treeviewadapter when the class
 * is initialized. __init0 interns eleven vars and builds their metadata maps, the static block
 * pushes thread bindings, and load() enters the namespace. load() then runs two setup functions
 * and attaches metadata and a root function to each var. Ten vars are :private, leaving
 * create-tree-view-adapter as the one public function, with a TreeViewAdapter return hint. The
 * static fields are written by __init0 and read by load(), so that order is required.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * No instances are created; initialization of the class does all the work.
 */
public class treeviewadapter__init {
    static public Var inNsVar = null;
    static public AFn nsSymbol = null;
    /**
     * Here each Meta field is declared before its Var; the pairing is by name, not by position.
     */
    static public AFn getCountMeta = null;
    static public Var getCountVar = null;
    static public AFn getItemMeta = null;
    static public Var getItemVar = null;
    /**
     * Used solely for the namespace guard in load().
     */
    static public AFn clojureCoreSymbol = null;
    static public AFn currentPathMeta = null;
    static public Var currentPathVar = null;
    static public AFn completePathForNameMeta = null;
    static public Var completePathForNameVar = null;
    static public AFn getViewMeta = null;
    static public Var getViewVar = null;
    static public AFn parentDirectoryPresentMeta = null;
    static public Var parentDirectoryPresentVar = null;
    static public AFn itemIsParentDirectoryMeta = null;
    static public Var itemIsParentDirectoryVar = null;
    static public AFn itemIsDirectoryMeta = null;
    static public Var itemIsDirectoryVar = null;
    static public AFn getIdForItemMeta = null;
    static public Var getIdForItemVar = null;
    static public AFn getIdForItemAtIndexMeta = null;
    static public Var getIdForItemAtIndexVar = null;
    static public AFn createTreeViewAdapterMeta = null;
    static public Var createTreeViewAdapterVar = null;

    /**
     * Only interns vars and builds maps; no var has a value after this method, so calling a var
     * before load() fails as unbound.
     */
    public static void __init0(){
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.treeviewadapter");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        getCountVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-count");
        // Records a Map type hint on tree-view; get-item, current-path, complete-path-for-name and
        // create-tree-view-adapter declare the same hint.
        getCountMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "tree-view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))  })) , RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        getItemVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-item");
        // Besides the arglist hints, the map carries a :tag on the var itself, holding the Class
        // resolved by RT.classForName, which marks get-item's return type as java.util.Map.
        getItemMeta = ((AFn )(RT.map(RT.keyword(null, "tag"), RT.classForName("java.util.Map"), RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "tree-view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))), Symbol.intern(null, "i"))  })) , RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        currentPathVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "current-path");
        currentPathMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "tree-view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))  })) , RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        completePathForNameVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "complete-path-for-name");
        completePathForNameMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "tree-view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))), Symbol.intern(null, "name"))  })) , RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        getViewVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-view");
        // Five parameters are recorded: a GetViewDelegate-hinted delegate, an untagged this, the
        // index i, then View and ViewGroup hints.
        getViewMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "get-view-delegate").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "GetViewDelegate"))), Symbol.intern(null, "this"), Symbol.intern(null, "i"), Symbol.intern(null, "view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "View"))), Symbol.intern(null, "view-group").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ViewGroup"))))  })) , RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        parentDirectoryPresentVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "parent-directory-present?");
        // parent-directory-present? and get-id-for-item-at-index both take the adapter itself as a
        // TreeViewAdapter-hinted this.
        parentDirectoryPresentMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TreeViewAdapter"))))  })) , RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        itemIsParentDirectoryVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "item-is-parent-directory?");
        // The two item predicates hint item as Map.
        itemIsParentDirectoryMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "item").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))  })) , RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        itemIsDirectoryVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "item-is-directory?");
        itemIsDirectoryMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "item").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))  })) , RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        getIdForItemVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-id-for-item");
        // item has no hint here, unlike the Map-hinted item of the two predicates.
        getIdForItemMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "item"))  })) , RT.keyword(null, "line"), 45, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        getIdForItemAtIndexVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "get-id-for-item-at-index");
        getIdForItemAtIndexMeta = ((AFn )(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TreeViewAdapter"))), Symbol.intern(null, "i"))  })) , RT.keyword(null, "line"), 52, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
        createTreeViewAdapterVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapter", "create-tree-view-adapter");
        // The :tag is attached to the arglist vector through IObj.withMeta, which marks
        // TreeViewAdapter as that arity's return type; the map has no :private key.
        createTreeViewAdapterMeta = ((AFn )(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { ((IObj )(Tuple.create(Symbol.intern(null, "tree-view").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map")))))).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.TreeViewAdapter")))  })) , RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapter.clj")));
    }

    // Builds the namespace's vars and binds them when the class is loaded.
    static {
        __init0();
        // Pushes *ns* and class-loader thread bindings so that in-ns in load() can set *ns*
        // without touching its root.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.treeviewadapter__init").getClassLoader());

        // The finally block pops exactly the bindings pushed above, including when load() throws.
        try {
            load();
        }

        finally {
            Var.popThreadBindings();
        }

    }

    /**
     * Relies on __init0 and the pushed bindings. The order is: switch namespace, run setup
     * functions, then give each var metadata before its root.
     */
    public static void load(){
        (((IFn )inNsVar.getRawRoot())).invoke(nsSymbol);
        (new treeviewadapter$loading__5569__auto____239()).invoke();
        // Always true here, because nsSymbol names treeviewadapter, not clojure.core.
        if(!((Symbol )nsSymbol).equals(clojureCoreSymbol)) {
            try {
                // Runs the setup function in an STM transaction, and sneakyThrow passes any
                // exception on without wrapping it.
                LockingTransaction.runInTransaction(new treeviewadapter$fn__241());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Metadata goes on first, so :private and :arglists are set before the var has a root.
        getCountVar.setMeta((IPersistentMap )getCountMeta);
        getCountVar.bindRoot(new treeviewadapter$get_count());
        getItemVar.setMeta((IPersistentMap )getItemMeta);
        getItemVar.bindRoot(new treeviewadapter$get_item());
        currentPathVar.setMeta((IPersistentMap )currentPathMeta);
        currentPathVar.bindRoot(new treeviewadapter$current_path());
        completePathForNameVar.setMeta((IPersistentMap )completePathForNameMeta);
        completePathForNameVar.bindRoot(new treeviewadapter$complete_path_for_name());
        getViewVar.setMeta((IPersistentMap )getViewMeta);
        getViewVar.bindRoot(new treeviewadapter$get_view());
        parentDirectoryPresentVar.setMeta((IPersistentMap )parentDirectoryPresentMeta);
        parentDirectoryPresentVar.bindRoot(new treeviewadapter$parent_directory_present_QMARK_());
        itemIsParentDirectoryVar.setMeta((IPersistentMap )itemIsParentDirectoryMeta);
        itemIsParentDirectoryVar.bindRoot(new treeviewadapter$item_is_parent_directory_QMARK_());
        itemIsDirectoryVar.setMeta((IPersistentMap )itemIsDirectoryMeta);
        itemIsDirectoryVar.bindRoot(new treeviewadapter$item_is_directory_QMARK_());
        getIdForItemVar.setMeta((IPersistentMap )getIdForItemMeta);
        getIdForItemVar.bindRoot(new treeviewadapter$get_id_for_item());
        getIdForItemAtIndexVar.setMeta((IPersistentMap )getIdForItemAtIndexMeta);
        getIdForItemAtIndexVar.bindRoot(new treeviewadapter$get_id_for_item_at_index());
        createTreeViewAdapterVar.setMeta((IPersistentMap )createTreeViewAdapterMeta);
        // The public factory is bound last, after every private helper already has a root.
        createTreeViewAdapterVar.bindRoot(new treeviewadapter$create_tree_view_adapter());
    }

}
