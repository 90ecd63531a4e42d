/*
 * Adapts GvrView to Executor, so each submitted task is queued through queueEvent instead of
 * running on the caller's thread.
 */
package it.tornevia.apps.cardboardcinema;

import com.google.vr.sdk.base.GvrView;

import java.util.concurrent.Executor;

class GvrViewExecutor implements Executor {
    private final GvrView view;

    GvrViewExecutor(GvrView gvrView) {
        this.view = gvrView;
    }

    @Override
    public void execute(final Runnable command) {
        view.queueEvent(command);
    }
}
