/*
 * Start and stop hooks; the subtitle renderer drives its polling with them.
 */
package subtitleview;

public interface Lifecycle {
    public void start();
    public void stop();
}
