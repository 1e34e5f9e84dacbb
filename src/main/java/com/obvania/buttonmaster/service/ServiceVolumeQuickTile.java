/*
 * Quick Settings tile that opens volume controls. requestAddTile asks the system, on API 33 and
 * later, to add the tile. onClick opens the system volume panel on Android Q and later, and
 * otherwise an in-app activity asked to show its volume dialog. Adding or removing the tile stores
 * VolumeQuickSettingsEnabled and sends a local NOTIFY_STATE_CHANGED broadcast.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import unnamed.TileRequestExecutor;
import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import unnamed.IntentFactory;
import unnamed.Logger2;
import unnamed.LocalBroadcastHelper;
import unnamed.TileRequestCallback;
import unnamed.StatusBarManagerHelper;
import unnamed.TileServiceBase;

public class ServiceVolumeQuickTile extends TileServiceBase {
    public static final int DEFAULT_STATE = 0;

    /**
     * Returns true once the add request is submitted, which needs API 33 or later and an available
     * status bar manager. The user's answer goes to TileRequestCallback and is not reflected in
     * the return value.
     */
    public static boolean requestAddTile(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object systemService = context.getApplicationContext().getSystemService("statusbar");
            StatusBarManager statusBarManager = StatusBarManagerHelper.asStatusBarManager(systemService);
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(context, ServiceVolumeQuickTile.class),
                        context.getString(R.string.lec_phone_volume),
                        Icon.createWithResource(context, R.drawable.ic_system_volume_up_24),
                        new TileRequestExecutor(8),
                        new TileRequestCallback(6));
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The warning is shown before any launch is attempted.
        ButtonMasterUtils.showBackgroundStartWarning(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_VOLUME);
                panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    // API 34 and later need the PendingIntent overload of
                    // startActivityAndCollapse; FLAG_IMMUTABLE is mandatory for PendingIntents
                    // from API 31 on.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                this, 0, panelIntent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );
                        startActivityAndCollapse(pendingIntent);
                    } else {
                        startActivityAndCollapse(panelIntent);
                    }
                } catch (Exception e) {
                    // If the launch from the tile fails, a plain startActivity is tried next; a
                    // second failure is only logged.
                    Logger2.error("ServiceVolumeQuickTile", "startActivityAndCollapse failed: " + e.getMessage());
                    try {
                        startActivity(panelIntent);
                    } catch (Exception ex) {
                        Logger2.error("ServiceVolumeQuickTile", "Fallback startActivity failed: " + ex.getMessage());
                    }
                }
                // Returns after the panel attempt, since the inner catches absorb launch failures;
                // the activity path below is what serves devices below Q.
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }

        // The extra asks the helper activity to show its volume dialog, with the same
        // collapse-then-fallback launch as the panel.
        Intent intent = new Intent(this, ActivityPerformActionHelper.class);
        intent.putExtra("showVolumeControlDlg", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
                startActivityAndCollapse(pendingIntent);
            } else {
                startActivityAndCollapse(intent);
            }
        } catch (Exception e) {
            IntentFactory.logException(e, new StringBuilder("startActivityAndCollapse failed: "), "ServiceVolumeQuickTile");
            try {
                startActivity(intent);
            } catch (Exception ex) {
                IntentFactory.logException(ex, new StringBuilder("Fallback startActivity failed: "), "ServiceVolumeQuickTile");
            }
        }
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        // The flag is saved before the broadcast, so listeners on that action read the new value.
        AppSettings.instance.preferences.putBoolean("VolumeQuickSettingsEnabled", true);
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        LocalBroadcastHelper.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
    }

    @Override
    public final void onTileRemoved() {
        super.onTileRemoved();
        // Mirrors onTileAdded, so the stored flag tracks whether the tile is currently present.
        AppSettings.instance.preferences.putBoolean("VolumeQuickSettingsEnabled", false);
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        LocalBroadcastHelper.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
    }
}
