/*
 * Initializes the Clojure runtime off the main thread. onCreate hands forceClojureInitialization
 * to a single-thread executor, then posts markInitialized and stopSelf back to the main looper.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import util.Checks;
import it.tornevia.lib.cjutils.fileutils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClojureInitializationService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        // Runs only while the app is not yet marked initialized.
        Checks.checkState(!((CardboardTheaterApp) this.getApplication()).isInitialized());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Utils.forceClojureInitialization();
            mainHandler.post(() -> {
                ((CardboardTheaterApp) ClojureInitializationService.this.getApplication()).markInitialized();
                ClojureInitializationService.this.stopSelf();
            });
        });
        // Shutdown lets the task already queued finish and then ends the worker thread; nothing
        // else is submitted.
        executor.shutdown();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
