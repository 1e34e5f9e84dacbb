/*
 * Provides a Quick Settings tile that launches the app's action-performing activity with a
 * function item built from fixed codes, plus a static helper that asks the system to add the tile.
 * The add and remove callbacks save LockScreenQuickSettingsEnabled and send a local
 * NOTIFY_STATE_CHANGED broadcast with an added flag, so app screens can follow whether the tile is
 * present.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import unnamed.AppGlobals;
import unnamed.ButtonMasterUtils;
import unnamed.IntentFactory;
import unnamed.StatusBarManagerHelper;
import unnamed.TileRequestCallback;
import unnamed.TileRequestExecutor;
import unnamed.TileServiceBase;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A Quick Settings tile that locks the screen
 *
 */
public class ServiceLockScreenQuickTile extends TileServiceBase {

    /**
     * Add a lock screen tile in the Quick Settings UI using request add tile service APIs<br>
     * Available on Android 13+ only
     *
     * @param from The context that wants to create a lock screen tile in the Quick Settings UI
     * @return {@code false} if the tile could not be requested.
     */
    public static boolean requestAddLockScreenTile(Context from) {
        // Requests are made only on API 33+, and a null StatusBarManager also yields false; true
        // means the request was submitted, not accepted, since the result goes to
        // TileRequestCallback 1 on TileRequestExecutor 3.
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = StatusBarManagerHelper.getStatusBarManager(from.getApplicationContext().getSystemService("statusbar"));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(from, ServiceLockScreenQuickTile.class),
                        from.getString(R.string.lec_lock_screen),
                        Icon.createWithResource(from, R.drawable.ic_lock_24),
                        new TileRequestExecutor(3),
                        new TileRequestCallback(1)
                );
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the background-start warning, then launches the lock action intent and collapses the
     * panel.
     */
    @Override
    public final void onClick() {
        super.onClick();
        ButtonMasterUtils.showBackgroundStartWarning(this);
        // The item and intent are built anew on each click; the intent is made from the
        // application context, so NEW_TASK is added to start it outside an activity.
        ButtonItem item = ButtonItem.createFunctionItem(26, -1, 16);
        Intent intent = ActivityPerformActionHelper.createActionIntent(ButtonMasterUtils.appContext, 2019, item, 1015L, getString(R.string.lec_lock_screen));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // Android 14+ takes a PendingIntent here
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 34+ the Intent overload of startActivityAndCollapse is not allowed, so a
                // PendingIntent is passed; FLAG_IMMUTABLE is required on API 31+.
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            startActivityAndCollapse(intent);
        } catch (Exception e) {
            // If the collapsing launch fails for any reason, the error is logged and a plain
            // startActivity is tried, and a second failure is only logged.
            IntentFactory.logException(e, new StringBuilder("startActivityAndCollapse failed: "), "ServiceLockScreenQuickTile");
            try {
                startActivity(intent);
            } catch (Exception e1) {
                IntentFactory.logException(e1, new StringBuilder("Fallback startActivity failed: "), "ServiceLockScreenQuickTile");
            }
        }
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        // The preference and the broadcast keep the app's settings UI in step with the system tile
        // state.
        AppGlobals.settings.prefs.putBoolean("LockScreenQuickSettingsEnabled", true);
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
    }

    @Override
    public final void onTileRemoved() {
        super.onTileRemoved();
        // Mirrors onTileAdded, with the flag and the added extra set to false.
        AppGlobals.settings.prefs.putBoolean("LockScreenQuickSettingsEnabled", false);
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", false);
        LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
    }

    public static final int DEFAULT_FLAGS = 0;
}
