/*
 * A read-only view of the control settings in InfoStorage. Each getter reads its config item again
 * on every call, while the exit flag is fixed at construction.
 */
package it.tornevia.apps.cardboardcinema;

import it.tornevia.lib.configuration.InfoStorage;

import java.util.Set;

public class ControlSettings {
    private final InfoStorage storage;
    private final boolean debugExit;

    ControlSettings(InfoStorage storage, boolean debugExit) {
        this.storage = storage;
        this.debugExit = debugExit;
    }

    public Set getActiveControlSchemes() {
        return this.storage.getConfigItem("active_control_schemes").getSet();
    }

    public int getAlignCountdownInterval() {
        return this.storage.getConfigItem("align_countdown_interval").getInteger();
    }

    public int getFastForwardBackwardSpeed() {
        return this.storage.getConfigItem("fast_forward_backward_speed").getInteger();
    }

    /**
     * The stored double is scaled by 1000; for example, a stored 1.5 returns 1500.0.
     */
    public float getVisualActivationDelay() {
        return (float) (this.storage.getConfigItem("visual_activation_delay").getDouble() * 1000.0);
    }

    public int getForwardBackwardStep() {
        return this.storage.getConfigItem("forward_backward_step").getInteger();
    }

    public boolean isExitOnEmptySpaceSelection() {
        return this.debugExit;
    }
}
