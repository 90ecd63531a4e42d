/*
 * Keeps the visual activation delay option visible only while the visual control scheme is among
 * the active control schemes. The storage calls updateForValueChange with the edited item. The new
 * item's set is tested with Clojure's contains?, and the result drives setVisibilityForItem. Apart
 * from its Clojure metadata, the object holds no state.
 */
package it.tornevia.vrtheater;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageConstraint;
import it.tornevia.lib.configuration.UpdatableConfigItem;

public final class ActiveControlSchemesConstraint implements InfoStorageConstraint, IObj {
    /**
     * Resolved once when the class loads. Its root value is read on every update, so thread-local
     * bindings of contains? are ignored.
     */
    final public static Var contains = RT.var("clojure.core", "contains?");
    final IPersistentMap __meta;

    public ActiveControlSchemesConstraint() {
        this(null);
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public void updateForValueChange(ConfigurableInfoStorage cfg, UpdatableConfigItem oldItem, UpdatableConfigItem newItem) {
        String name = OptionsConsts.VISUAL_ACTIVATION_DELAY;
        // Example: a set holding VISUAL_CONTROL_SCHEME gives true and shows the delay option,
        // while a set without it gives false and hides it.
        boolean state = ((Boolean) ((IFn) (contains.getRawRoot())).invoke(newItem.getSet(), OptionsConsts.VISUAL_CONTROL_SCHEME)).booleanValue();
        cfg.setVisibilityForItem(name, state);
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new ActiveControlSchemesConstraint(meta);
    }

    public ActiveControlSchemesConstraint(IPersistentMap __meta) {
        this.__meta = __meta;
    }
}
