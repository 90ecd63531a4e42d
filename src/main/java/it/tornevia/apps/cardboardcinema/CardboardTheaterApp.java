/*
 * Application singleton that owns process-wide state: the on-disk frame cache and its size limit,
 * the frame extraction queue, the lazily loaded settings storage and the crash handler. onCreate
 * starts the Clojure runtime through ClojureInitializationService, or initializes it synchronously
 * when that path fails. markInitialized then runs the single callback queued with setPendingInit.
 * The asset helpers read bundled files either as streams or as newline-joined text.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import broadcast.LocalBroadcaster;
import app.core.DeviceUtils;
import errors.ReportableException;
import gl.GlUtils;
import app.panorama.FrameDiskCache;
import app.panorama.FrameWorkQueue;
import app.panorama.ThumbnailLoader;
import settings.SettingsStore;
import util.Checks;
import it.tornevia.apps.cardboardcinema.sections.options.cubemaps.CubemapSelectionActivity;
import it.tornevia.lib.cjutils.fileutils.Utils;
import it.tornevia.lib.configuration.CubemapSelectorInvoker;
import it.tornevia.lib.configuration.CubemapValidator;
import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.vrtheater.config.VRTheaterStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class CardboardTheaterApp extends Application {
    /**
     * Set in the constructor, before onCreate, so getAppContext and getStorage work from any later
     * point in the process.
     */
    private static CardboardTheaterApp instance;
    private static InfoStorage storage;

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private boolean initialized = false;
    private FrameCallback pendingInit;
    private static FrameDiskCache frameCache;

    public static Context getAppContext() {
        return CardboardTheaterApp.instance;
    }

    public static FrameDiskCache getFrameCache() {
        return frameCache;
    }

    /**
     * Maps the thumbnail_cache_size setting to a byte limit. Clear on restart gives 0, 500mb gives
     * 500 × 1024 × 1024 = 524,288,000, and unlimited gives Long.MAX_VALUE. Any other value, or any
     * exception while reading, falls back to 50 × 1024 × 1024 = 52,428,800.
     */
    private long getCacheSizeBytes() {
        try {
            String size = getStorage().getConfigItem("thumbnail_cache_size").getString();
            if ("thumbnail_cache_clear_on_restart".equals(size)) return 0;
            if ("thumbnail_cache_500mb".equals(size)) return 500L * 1024 * 1024;
            if ("thumbnail_cache_unlimited".equals(size)) return Long.MAX_VALUE;
        } catch (Exception e) {
        }
        return 50L * 1024 * 1024; // default 50mb
    }

    private static FrameWorkQueue extractionExecutor;

    public static FrameWorkQueue getExtractionExecutor() {
        return extractionExecutor;
    }

    /**
     * Loads storage on the first call. It is synchronized so that concurrent first callers, such
     * as the eviction thread and the main thread, load it only once.
     */
    public static synchronized InfoStorage getStorage() {
        if (CardboardTheaterApp.storage == null) {
            CardboardTheaterApp.instance.loadStorage();
        }

        return CardboardTheaterApp.storage;
    }

    public static String readAssetText(Context context, String file) throws IOException {
        return (String) openAsset(context, file, false);
    }

    private static String externalPath(String file) {
        return Environment.getExternalStorageDirectory().getPath() + "/Download/ccinema/" + file;
    }

    public static String assetUrl(String file) {
        Environment.getExternalStorageDirectory().getPath();
        return "file:///android_asset/" + file;
    }

    public static InputStream openAssetStream(Context context, String file) throws IOException {
        return (InputStream) openAsset(context, file, true);
    }

    /**
     * With asStream true it returns an open InputStream that the caller must close. Otherwise it
     * returns the whole asset as text, and try-with-resources closes the stream. Any failure,
     * including a checked IOException, is rethrown unchanged through sneakyThrow.
     */
    private static Object openAsset(Context context, String file, boolean asStream) {
        try {
            externalPath(file);
            if (asStream) {
                return context.getAssets().open(file);
            } else {
                try (InputStream in = context.getAssets().open(file)) {
                    return readStreamText(in);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Every line, the last one included, gets a trailing newline, so CRLF input becomes LF and an
     * empty stream yields an empty string. Bytes are decoded with the platform default charset,
     * and the stream is not closed here.
     */
    public static String readStreamText(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line).append("\n");
        }

        return builder.toString();
    }

    public CardboardTheaterApp() {
        super();
        CardboardTheaterApp.instance = this;
    }

    private void installCrashHandler() {
        // The previous handler is saved so the replacement can pass the crash on to it after
        // launching the log activity.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable throwable) {
                throwable.printStackTrace();

                // Launching the report activity is best effort: any failure is swallowed so the
                // saved handler still runs.
                try {
                    Intent intent = new Intent();
                    intent.setAction("it.tornevia.apps.cardboardcinema.SEND_LOG");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (throwable instanceof ReportableException) {
                        String message = ((ReportableException) throwable).getReport();
                        intent.putExtra("REPORT CONTENT", message);
                    } else {
                        String message = CardboardTheaterApp.buildCrashReport(throwable);
                        intent.putExtra("REPORT CONTENT", message);
                    }

                    startActivity(intent);
                } catch (Throwable ignored) {
                }

                defaultExceptionHandler.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Writes the exception class, message and thread name, then the stack frames of the throwable
     * and of each cause in turn until getCause returns null.
     */
    private static String buildCrashReport(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("======= CRASH REPORT ===========\n");
        sb.append("Exception: ").append(throwable.getClass().getName()).append("\n");
        sb.append("Message: ").append(throwable.getMessage()).append("\n");
        sb.append("Thread: ").append(Thread.currentThread().getName()).append("\n");
        sb.append("\n======== STACK TRACE ===================\n");

        for (StackTraceElement frame : throwable.getStackTrace()) {
            sb.append("  at ").append(frame).append("\n");
        }

        Throwable cause = throwable.getCause();
        while (cause != null) {
            sb.append("\nCaused by: ").append(cause.getClass().getName()).append(": ")
                    .append(cause.getMessage()).append("\n");
            for (StackTraceElement frame : cause.getStackTrace()) {
                sb.append("  at ").append(frame).append("\n");
            }
            cause = cause.getCause();
        }

        sb.append("======== END OF STACK TRACE ============\n");

        return sb.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        frameCache = new FrameDiskCache(new File(getCacheDir(), "frames"));
        // Eviction runs on its own thread to keep disk work and the settings read off the main
        // thread. With clear on restart the limit is 0, which empties the cache at every process
        // start.
        new Thread(() -> frameCache.trimToSize(getCacheSizeBytes()), "frame-cache-eviction").start();
        extractionExecutor = new FrameWorkQueue("frame-extraction");

        try {
            // If this check or startService throws IllegalStateException, which startService does
            // for background starts on newer Android versions, the catch initializes the runtime
            // synchronously on the main thread and marks it ready.
            Checks.checkState(!this.isInitialized());
            startService(new Intent(this.getApplicationContext(), ClojureInitializationService.class));
        } catch (IllegalStateException e) {
            Utils.forceClojureInitialization();
            this.markInitialized();
        }

        this.installCrashHandler();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels from TRIM_MEMORY_RUNNING_LOW up to, but not including, TRIM_MEMORY_UI_HIDDEN
        // empty the disk cache completely and clear the thumbnail caches. UI_HIDDEN and above only
        // trim back to the configured limit, and lower levels change nothing.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level < TRIM_MEMORY_UI_HIDDEN) {
            if (frameCache != null) {
                new Thread(() -> frameCache.trimToSize(0), "trim-frame-cache").start();
            }
            ThumbnailLoader.clearAllCaches();
        } else if (level >= TRIM_MEMORY_UI_HIDDEN) {
            if (frameCache != null) {
                new Thread(() -> frameCache.trimToSize(getCacheSizeBytes()), "trim-frame-cache").start();
            }
        }
    }

    public void loadStorage() {
        // Replaces any earlier storage and loads it at once, so the storage that getStorage
        // returns is already loaded.
        CardboardTheaterApp.storage = VRTheaterStorage.createVRTheaterStorage(new SettingsStore(getApplicationContext()), new ContextStringProvider(getApplicationContext()), buildOptions());
        CardboardTheaterApp.storage.load();
    }

    private Map buildOptions() {
        Map options = new HashMap();
        options.put(clojure.lang.Keyword.intern("show-debug-options"), false);
        options.put(clojure.lang.Keyword.intern("hide-cardboard-gear"), DeviceUtils.isHuawei());
        options.put(clojure.lang.Keyword.intern("max-anisotropic-filter"), GlUtils.getMaxAnisotropy());
        options.put(clojure.lang.Keyword.intern("cubemap-validator"), new CubemapValidator() {
            @Override
            public boolean validCubemapData(String data) {
                // Empty data is rejected before decoding. Data that fails to decode is also
                // invalid, and decoded data is valid only when the cubemap is downloaded.
                if ("".equals(data))
                    return false;

                try {
                    CubemapSelectionActivity.CubemapEntry entry = CubemapSelectionActivity.CubemapEntry.decode(data);
                    return entry.isDownloaded();
                } catch (Exception e) {
                    return false;
                }
            }
        });
        options.put(clojure.lang.Keyword.intern("cubemap-selector-invoker"), new CubemapSelectorInvoker() {
            @Override
            public void invokeCubemapSelector() {
                LocalBroadcaster.getInstance(CardboardTheaterApp.this.getApplicationContext()).sendBroadcast(new Intent("cardboardtheater.action_lua"));
            }
        });

        return options;
    }

    public synchronized boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Holds one callback at a time, and a new call replaces one that has not yet run. If the app
     * is already initialized the callback is posted to the main looper; otherwise markInitialized
     * runs it later.
     */
    public synchronized void setPendingInit(FrameCallback pendingInit) {
        this.pendingInit = pendingInit;
        if (this.isInitialized()) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    CardboardTheaterApp.this.runPendingInit();
                }
            });
        }

    }

    private synchronized void runPendingInit() {
        if (this.pendingInit != null) {
            // The callback is cleared after it runs, so each one fires at most once even if
            // markInitialized and a posted run both reach it.
            this.pendingInit.onReady();
            this.pendingInit = null;
        }

    }

    /**
     * Sets the flag before running the pending callback, so later setPendingInit calls post their
     * callback directly.
     */
    public synchronized void markInitialized() {
        this.initialized = true;
        this.runPendingInit();
    }
}
