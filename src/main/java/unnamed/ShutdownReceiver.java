package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference pendingReceiver = new AtomicReference();
    public final Context appContext;

    public ShutdownReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Releases every registered session while holding the registry lock, so the map cannot
        // change during iteration.
        synchronized (SessionRegistry.lock) {
            for (SessionRegistry registryInfo : (Iterable<SessionRegistry>) (SessionCollection) SessionRegistry.sessions.values()) {
                registryInfo.release();
            }
        }
        // Unregisters itself, so each registration handles only one broadcast.
        this.appContext.unregisterReceiver(this);
    }

    // Compile-only shapes: the library's registry of open sessions (its lock, its map and a session's release) and
    // the view of its values (internals under made-up names); nothing registers this receiver here.
    public abstract static class SessionRegistry {
        public static Object lock;
        public static java.util.Map sessions;

        public void release() {
            throw new UnsupportedOperationException();
        }
    }

    public interface SessionCollection {
    }
}
