/*
 * Bridges filter events to a parent listener. Data-ready and data-not-ready outcomes go to the
 * treeviewadapterfactory namespace's state functions, together with the factory and parent
 * listener. Progress and start events go straight to the parent listener as a
 * TreeViewAdapterFactoryListener. Instances never change after construction and carry Clojure
 * metadata.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$create_filter_status_listener$reify__364 implements FilterStatusListener, IObj {

    public static final Var STATE_SUCCESSFULLY_CREATED = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "state-successfully-created");
    public static final Var STATE_NOT_CREATED = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "state-not-created");

    final IPersistentMap __meta;
    final Object treeview_adapter_factory;
    /**
     * This object must be a TreeViewAdapterFactoryListener, or the progress and start callbacks
     * fail with ClassCastException.
     */
    final Object parent_listener;

    public treeviewadapterfactory$create_filter_status_listener$reify__364(IPersistentMap meta, Object treeview_adapter_factory, Object parent_listener) {
        this.__meta = meta;
        this.treeview_adapter_factory = treeview_adapter_factory;
        this.parent_listener = parent_listener;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // Returns a new instance instead of changing this one; the factory and parent listener are
        // kept and only the metadata differs.
        return new treeviewadapterfactory$create_filter_status_listener$reify__364(meta, treeview_adapter_factory, parent_listener);
    }

    @Override
    public void isDataReady(Object tree, String startPath) {
        ((IFn)STATE_SUCCESSFULLY_CREATED.getRawRoot()).invoke(treeview_adapter_factory, parent_listener, tree, startPath);
    }

    @Override
    public void isDataNotReady() {
        ((IFn)STATE_NOT_CREATED.getRawRoot()).invoke(treeview_adapter_factory, parent_listener);
    }

    @Override
    public void onFilterProgress(int progress, int total) {
        ((TreeViewAdapterFactoryListener) parent_listener).onFactoryProgress(progress, total);
    }

    @Override
    public void onFilterStarting() {
        ((TreeViewAdapterFactoryListener) parent_listener).onFactoryStarting();
    }
}
