/*
 * Public entry points for cancelling a job; both methods forward to JobDefaultsImpl, whose
 * cancelDefaults calls back into cancel here.
 */
package app.coroutines;

import context.ResultHandler;

import java.util.concurrent.CancellationException;

public abstract class JobDefaults {

  public static final void cancel(ResultHandler job, CancellationException cause) {
    JobDefaultsImpl.cancel(job, cause);
  }

  public static void cancelDefaults(ResultHandler job, CancellationException cause, int mask, Object marker) {
    JobDefaultsImpl.cancelDefaults(job, cause, mask, marker);
  }
}
