/*
 * Reports whether Android system tracing is currently enabled.
 */
package tracing;

import android.os.Trace;

abstract class TraceSupport {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
