/*
 * Delivers intents inside the process: receivers register with a filter, and sendBroadcast picks
 * the matching ones under the lock and posts their onReceive calls to the main looper. Delivery
 * therefore happens later on the main thread, even when the sender is already on it. Every access
 * to the receiver map goes through this object's lock.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadcasts within the process: receivers registered here get the intents their filter matches, on the main thread.
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Insertion-ordered, so matching receivers get the intent in registration order; registering a
     * receiver again replaces its filter but keeps its place.
     */
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null)
            instance = new LocalBroadcaster(context.getApplicationContext());
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Queues the intent for every receiver whose filter matches it; false if none does. */
    public synchronized boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            // IntentFilter.match returns a negative value on no match; the content resolver lets
            // it resolve the intent's data type.
            if (entry.getValue().match(context.getContentResolver(), intent, false, "LocalBroadcaster") >= 0)
                targets.add(entry.getKey());
        }
        if (targets.isEmpty())
            return false;
        mainHandler.post(() -> {
            for (BroadcastReceiver receiver : targets) {
                // Checked again at delivery, so a receiver unregistered between the send and the
                // posted run is skipped.
                if (isRegistered(receiver))
                    receiver.onReceive(context, intent);
            }
        });
        return true;
    }

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        return receivers.containsKey(receiver);
    }
}
