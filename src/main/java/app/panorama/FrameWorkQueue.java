/*
 * Runs bitmap work one task at a time on a single background-priority HandlerThread, in posting
 * order except for tasks placed at the front. Each task is wrapped so an OutOfMemoryError skips it
 * and clears thumbnail caches instead of ending the thread.
 */
package app.panorama;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

public class FrameWorkQueue {

    private final HandlerThread thread;
    private final Handler handler;

    public FrameWorkQueue(String name) {
        this.thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /** Wraps a task with OOM recovery: clears ThumbnailLoader caches on OutOfMemoryError. */
    private static Runnable wrapWithOomGuard(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (OutOfMemoryError e) {
                    Log.e("FrameWorkQueue", "OOM during frame extraction — task skipped, freeing caches", e);
                    ThumbnailLoader.clearAllCaches();
                    System.gc();
                }
            }
        };
    }

    /**
     * Post work
     */
    public void post(Object token, Runnable task) {
        // Scheduling at the current uptime keeps FIFO order among posted tasks and attaches the
        // token that cancel matches.
        handler.postAtTime(wrapWithOomGuard(task), token, SystemClock.uptimeMillis());
    }

    /**
     * jump the queue
     */
    public void postToFront(Runnable task) {
        // Front-queued tasks carry no token, so cancel with a non-null token leaves them in place;
        // cancel(null) removes every pending task.
        handler.postAtFrontOfQueue(wrapWithOomGuard(task));
    }

    /**
     * Run ahead of the queued work
     */
    public void execute(Runnable task) {
        handler.postAtFrontOfQueue(wrapWithOomGuard(task));
    }

    /**
     * Cancel pending
     */
    public void cancel(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
