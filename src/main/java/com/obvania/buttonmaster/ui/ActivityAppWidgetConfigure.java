/*
 * Configures a home-screen widget: it sends the user to the button settings screen and turns the
 * returned button into the widget's click action and icon. onCreate records the widget id, sets a
 * cancelled result up front and starts the settings request. onActivityResult derives a menu id
 * from the button's custom id and builds a PendingIntent. It then starts an asynchronous Glide
 * bitmap load into a ConfigureWidgetIconTarget, sized for the icon kind. saveWidgetConfig stores
 * each widget's button JSON and menu id in two preference files keyed by widget id, pruning
 * entries for widgets that no longer exist.
 */
package com.obvania.buttonmaster.ui;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.Map;
import java.util.Set;

import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Executors;
import java.util.concurrent.Executor;
import com.bumptech.glide.RequestBuilder;
import unnamed.JsonHelper;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.WidgetIconTarget;
import unnamed.ConfigureWidgetIconTarget;

public class ActivityAppWidgetConfigure extends LicensedBaseActivity {
    /**
     * Id of the widget being configured, 0 until read from the "appWidgetId" extra. It is the
     * preference key and the PendingIntent request code, so each widget gets its own intent.
     */
    public int widgetId = 0;

    /**
     * Rewrites both preference files: it reads their contents, clears both editors, copies back
     * only entries whose key matches a live ProviderAppWidget id, then adds this widget's button
     * JSON and menu id. Example: stored keys "5" and "9", live ids 9 and 12, and widgetId 12 leave
     * keys "9" and "12". A menu id is copied only when stored as a Long. If the stored map or the
     * id array is null, nothing is applied and the clears never take effect.
     */
    public static void saveWidgetConfig(final ActivityAppWidgetConfigure activityAppWidgetConfigure, ButtonItem buttonItem, long menuId) {
        final AppWidgetManager instance = AppWidgetManager.getInstance(activityAppWidgetConfigure);
        final SharedPreferences sharedPreferences = activityAppWidgetConfigure.getSharedPreferences("AppWidgetMenuId", 0);
        final SharedPreferences sharedPreferences2 = activityAppWidgetConfigure.getSharedPreferences("AppWidgetButtonItem", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        final Map all = sharedPreferences2.getAll();
        final Map all2 = sharedPreferences.getAll();
        edit2.clear();
        edit.clear();
        final ComponentName componentName = new ComponentName(activityAppWidgetConfigure, ProviderAppWidget.class);
        final int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        if (all != null && appWidgetIds != null) {
            // Keep only entries that still belong to existing widgets
            for (final Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                final Object key = entry.getKey();
                final Object value = entry.getValue();
                if (key instanceof String && value instanceof String) {
                    for (int length = appWidgetIds.length, i = 0; i < length; ++i) {
                        if (appWidgetIds[i] == Integer.parseInt((String)key)) {
                            edit2.putString((String)key, (String)value);
                            if (all2 != null) {
                                final Object value2 = all2.get(key);
                                if (value2 instanceof Long) {
                                    edit.putLong((String)key, (long)value2);
                                }
                            }
                        }
                    }
                }
            }
            edit2.putString(String.valueOf(activityAppWidgetConfigure.widgetId), JsonHelper.getInstance().toJson(buttonItem));
            edit2.apply();
            edit.putLong(String.valueOf(activityAppWidgetConfigure.widgetId), menuId);
            edit.apply();
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the button settings request (code 1) is handled. RESULT_OK with no data finishes,
        // and a result without "buttonItem" does nothing here. RESULT_CANCELED finishes, and other
        // result codes are ignored.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == -1) {
            if (intent == null) {
                this.finish();
                return;
            }
            final Bundle bundle = null;
            final ButtonItem buttonItem = intent.getParcelableExtra("buttonItem");
            if (buttonItem != null) {
                final AppWidgetManager instance = AppWidgetManager.getInstance(this);
                final int customId = buttonItem.getCustomId();
                long menuId;
                // The menu id depends on the custom id: 1 takes the primary delay, 83 the
                // secondary delay, and anything else gets -1.
                if (customId != 1) {
                    if (customId != 83) {
                        menuId = -1L;
                    }
                    else {
                        menuId = AppSettings.getInstance().getSecondaryDelay();
                    }
                }
                else {
                    menuId = AppSettings.getInstance().getPrimaryDelay();
                }
                PendingIntent service;
                // Custom id 21 targets the lock service directly, through getForegroundService
                // from API 26. Other ids open the action helper with code 2008, and ids 1 and 83
                // add zero-animation options. FLAG_CANCEL_CURRENT replaces any earlier intent for
                // this widget id, and FLAG_IMMUTABLE stops the receiver from changing it.
                if (customId == 21) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        service = PendingIntent.getForegroundService(this, this.widgetId, ServiceLockTouchScreen.lockIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    else {
                        service = PendingIntent.getService(this, this.widgetId, ServiceLockTouchScreen.lockIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                }
                else {
                    Bundle bundle2 = bundle;
                    if (customId == 1 || customId == 83) {
                        bundle2 = ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle();
                    }
                    service = PendingIntent.getActivity(this, this.widgetId, ActivityPerformActionHelper.createActionIntent(this, 2008, buttonItem, menuId, ""), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT, bundle2);
                }
                // Example: a 96 px launcher size at scale 50 gives 48 px. A scale of 0
                // gives 0, which is clamped to 1 because the target needs a positive size.
                int iconSize = (int)(this.getResources().getDimensionPixelSize(R.dimen.launcher_icon_size) * buttonItem.getOrCreateCustomIcon(true).scale / 100.0f);
                if (iconSize <= 0) {
                    iconSize = 1;
                }
                final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.app_widget_s);
                final int kind = buttonItem.getOrCreateCustomIcon(true).sourceType;
                final Executor executor = Executors.mainThreadExecutor();
                // Kind 1 loads the icon from its resource. Kinds 102, 4, 3 and 105 load from a stored
                // file. Any other kind builds no widget and finishes with the cancelled result.
                if (kind == 1) {
                    // The loading dialog is shown before the asynchronous load, and Glide delivers
                    // the bitmap to the target on the main-thread executor.
                    this.showLoadingDialog(null, true);
                    final RequestBuilder load = Glide.with(this).asBitmap();
                    final RequestBuilder load2 = load.load(buttonItem.getOrCreateCustomIcon(true).iconResId);
                    load2.into(new ConfigureWidgetIconTarget(this, iconSize, iconSize, remoteViews, service, instance, buttonItem, menuId, iconSize, iconSize), null, executor);
                }
                else if (buttonItem.getOrCreateCustomIcon(true).sourceType == 102 || buttonItem.getOrCreateCustomIcon(true).sourceType == 4 || buttonItem.getOrCreateCustomIcon(true).sourceType == 3 || buttonItem.getOrCreateCustomIcon(true).sourceType == 105) {
                    // Size by kind, for example at density 2 and scale 100: kind 4 is a strip 10
                    // px wide and 128 px high, and kind 3 is the same strip lying flat at 128 by
                    // 10. Kinds 102 and 105 use a square of iconSize.
                    int width;
                    int height = iconSize;
                    if (buttonItem.getOrCreateCustomIcon(true).sourceType == 4) {
                        width = (int)(ButtonMasterUtils.getScreenDensity() * 5.0f * buttonItem.getOrCreateCustomIcon(true).scale / 100.0f);
                        height = (int)(ButtonMasterUtils.getScreenDensity() * 64.0f * buttonItem.getOrCreateCustomIcon(true).scale / 100.0f);
                    }
                    else if (buttonItem.getOrCreateCustomIcon(true).sourceType != 3) {
                        width = iconSize;
                    }
                    else {
                        width = (int)(ButtonMasterUtils.getScreenDensity() * 64.0f * buttonItem.getOrCreateCustomIcon(true).scale / 100.0f);
                        height = (int)(ButtonMasterUtils.getScreenDensity() * 5.0f * buttonItem.getOrCreateCustomIcon(true).scale / 100.0f);
                    }
                    this.showLoadingDialog(null, true);
                    String iconPath;
                    // Kind 105 is read from the GIF icon path and the other file kinds from the
                    // regular custom icon path, both looked up by the icon key.
                    if (buttonItem.getOrCreateCustomIcon(true).sourceType == 105) {
                        iconPath = ButtonMasterUtils.getCustomGifIconPath(this, buttonItem.getOrCreateCustomIcon(true).key);
                    }
                    else {
                        iconPath = ButtonMasterUtils.getCustomIconPath(this, buttonItem.getOrCreateCustomIcon(true).key);
                    }
                    final RequestBuilder load4 = Glide.with(this).asBitmap();
                    final RequestBuilder load5 = load4.load(new File(iconPath));
                    load5.into(new ConfigureWidgetIconTarget(this, width, height, remoteViews, service, instance, buttonItem, menuId, width, height), null, executor);
                }
                else {
                    this.finish();
                }
            }
        }
        else if (resultCode == 0) {
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.widgetId = extras.getInt("appWidgetId", 0);
        }
        // The cancelled result with the widget id is set first, so leaving at any point before
        // configuration completes reports cancellation to the host. Id 0 is
        // AppWidgetManager.INVALID_APPWIDGET_ID and ends the screen at once.
        final Intent intent = new Intent();
        intent.putExtra("appWidgetId", this.widgetId);
        this.setResult(0, intent);
        if (this.widgetId == 0) {
            Logger2.log("ActivityAppWidgetConfigure", "onCreate invalid app widget id");
            this.finish();
            return;
        }
        final Intent intent2 = new Intent(this, ActivityButtonSettings.class);
        intent2.putExtra("type", 3);
        intent2.putExtra("isWidget", true);
        // The settings screen is started only on a fresh start, so a recreated activity does not
        // start a second request.
        if (bundle == null) {
            this.startActivityForResult(intent2, 1);
        }
    }
}
