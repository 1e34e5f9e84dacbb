package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.obvania.buttonmaster.help.MockFirebaseConfigProxy;
import com.obvania.config.firebase.FirebaseConfigProxy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's remote flags. Until the client is set up, and for a key the client does not hold,
 * each read gives the caller's default. Where Firebase cannot be set up, the client is the mock,
 * which holds no keys, and no updates run.
 */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public ConfigProxy client;
    public ConfigUpdater updater;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean updatesEnabled = new AtomicBoolean(false);
    private final ArrayList<CompletionListener> observers = new ArrayList<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public static RemoteConfig instance() {
        return INSTANCE;
    }

    public static RemoteConfig get() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized.getAndSet(true)) {
            return;
        }
        ConfigProxy proxy;
        try {
            proxy = new FirebaseConfigProxy();
            proxy.init(context, new Bundle());
            updatesEnabled.set(true);
        } catch (RuntimeException | LinkageError e) {
            Logger2.error("RemoteConfig", "Firebase config unavailable: " + e.getMessage());
            proxy = new MockFirebaseConfigProxy();
            proxy.init(context, new Bundle());
            updatesEnabled.set(false);
        }
        client = proxy;
        updater = proxy;
        for (CompletionListener observer : observers) {
            proxy.addFetchCompleteListener(observer);
        }
    }

    /** Told each time a fetch completes, also when added before the client is set up. */
    public synchronized void addObserver(CompletionListener observer) {
        observers.add(observer);
        if (client != null) {
            client.addFetchCompleteListener(observer);
        }
    }

    public synchronized void removeListener(CompletionListener observer) {
        observers.remove(observer);
        if (client != null) {
            client.removeFetchCompleteListener(observer);
        }
    }

    private synchronized String value(String key) {
        String value = client == null ? null : client.getString(key);
        return value == null || value.isEmpty() ? null : value.trim();
    }

    public String getString(String key, String defaultValue) {
        String value = value(key);
        return value == null ? defaultValue : value;
    }

    /** "true", "1", "yes" and "on" are true, their opposites false, anything else the default. */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = value(key);
        if (value == null) {
            return defaultValue;
        }
        switch (value.toLowerCase(java.util.Locale.ROOT)) {
            case "true": case "1": case "yes": case "on":
                return true;
            case "false": case "0": case "no": case "off":
                return false;
            default:
                return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        String value = value(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
