package broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// The calls the options screen makes (register on resume, unregister on pause) and its senders make (presets, the Lua library).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalBroadcasterTest {
    private final List<String> received = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction() + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }
    };

    @Test
    public void registeredReceiverGetsMatchingIntentsOnTheMainThreadUntilUnregistered() throws Exception {
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication());
        IntentFilter filter = new IntentFilter();
        filter.addAction("cardboardtheater.action_lua");
        filter.addAction("options changed");
        broadcaster.registerReceiver(receiver, filter);

        assertTrue(broadcaster.sendBroadcast(new Intent("options changed")));
        Thread lua = new Thread(() -> broadcaster.sendBroadcast(new Intent("cardboardtheater.action_lua")));
        lua.start();
        lua.join();
        assertFalse(broadcaster.sendBroadcast(new Intent("something else")));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("options changed@main", "cardboardtheater.action_lua@main"), received);

        broadcaster.sendBroadcast(new Intent("options changed"));
        broadcaster.unregisterReceiver(receiver);
        broadcaster.sendBroadcast(new Intent("options changed"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, received.size());
    }
}
