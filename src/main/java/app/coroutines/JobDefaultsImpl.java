/*
 * Package-private bodies behind JobDefaults; cancel performs a lookup on the job under the shared
 * JobKey key.
 */
package app.coroutines;

import context.ResultHandler;

import java.util.concurrent.CancellationException;

abstract class JobDefaultsImpl {

  public static final void cancel(final ResultHandler job, CancellationException cause) {
    job.get(JobKey.key);
  }

  public static void cancelDefaults(ResultHandler job, CancellationException cause, int mask, Object marker) {
    // bit 0 of the mask means no cause was passed
    if((mask & 1) != 0)
      cause = null;
    // Routes back through the public cancel, so the mask only decides whether cause reaches it:
    // mask 1 or 3 passes null, and mask 2 keeps cause.
    JobDefaults.cancel(job, cause);
  }
}
