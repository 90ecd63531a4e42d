package subtitleview;

/**
 * Lifecycle that does nothing.
 */
public class NoopLifecycle implements Lifecycle {
    /**
     * Use wherever a Lifecycle is required but nothing needs starting or stopping.
     */
    public NoopLifecycle() {
        // Nothing to do, this is a noop lifecycle
    }

    @Override
    public void start() {
        // Nothing to do, this is a noop lifecycle
    }

    @Override
    public void stop() {
        // Nothing to do, this is a noop lifecycle
    }
}
