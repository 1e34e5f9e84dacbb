/*
 * Wraps the androidx LocalBroadcastManager so that callers can send, register and unregister
 * in-process broadcasts under several alias names. Every factory builds a new wrapper. Each
 * wrapper holds the manager returned by LocalBroadcastManager.getInstance, so a receiver
 * registered through one wrapper gets intents sent through another.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's LocalBroadcastManager (androidx.localbroadcastmanager) under the names the code uses for it and its
 * methods; every call goes to the one real manager of the application.
 */
public class LocalBroadcaster {
    public final LocalBroadcastManager manager;

    LocalBroadcaster(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * This is the only factory that constructs; get, from and of delegate here, so any change to
     * construction belongs in this one method.
     */
    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(context);
    }

    public static LocalBroadcaster get(Context context) {
        return getInstance(context);
    }

    public static LocalBroadcaster from(Context context) {
        return getInstance(context);
    }

    public static LocalBroadcaster of(Context context) {
        return getInstance(context);
    }

    /**
     * Returns the manager's result, which is false when no registered receiver matched the intent.
     */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }

    public boolean sendIntent(Intent intent) {
        return sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }
}
