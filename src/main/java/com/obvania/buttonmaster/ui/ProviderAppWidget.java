/*
 * Home-screen widget provider that shows one button icon per widget and makes a tap run that
 * button's action. onUpdate reads each widget's ButtonItem as JSON from the AppWidgetButtonItem
 * preferences and an optional quick menu id from AppWidgetMenuId, both keyed by the widget id as a
 * string. Resource icons (source type 1) and file icons (102, 3, 4, 105) are loaded with Glide
 * into a WidgetIconTarget that carries the sizes and action data. Any other item is updated at
 * once. updateWidgetIcon tints, scales and pushes a loaded bitmap, and buildPendingIntent chooses
 * between the lock service and ActivityPerformActionHelper.
 */
package com.obvania.buttonmaster.ui;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.Map;

import unnamed.ButtonMasterUtils;
import unnamed.CrashlyticsComponent;
import unnamed.JsonHelper;
import unnamed.WidgetIconTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import java.util.concurrent.Executor;

public class ProviderAppWidget extends AppWidgetProvider {

    /**
     * Tints the bitmap when the item has icon colour on, then scales it to iconWidth by iconHeight
     * unless it already has that size. It sets the result, with a click intent, on a fresh
     * app_widget_s layout for appWidgetId. iconScale is passed to buildPendingIntent only as its
     * custom id and is not used for scaling, and providerAppWidget is not read. When the resulting
     * bitmap is null, nothing is updated.
     */
    public static void updateWidgetIcon(
            ProviderAppWidget providerAppWidget,
            Context context,
            AppWidgetManager appWidgetManager,
            int appWidgetId,
            Bitmap loadIcon,
            ButtonItem buttonItem,
            int iconWidth,
            int iconHeight,
            int iconScale,
            int buttonActionType,
            String buttonArgPackageName,
            long buttonArgQuickMenuId,
            String buttonArgActivityName) {
        Bitmap tintedIcon;
        if (buttonItem.isIconColorEnabled()) {
            tintedIcon = ButtonMasterUtils.tintBitmap(loadIcon, buttonItem.getIconColor());
        } else {
            tintedIcon = loadIcon;
        }
        if (tintedIcon != null) {
            Bitmap scaledIcon;
            // Keeping the bitmap when the size already matches avoids allocating a second one. Any
            // other size goes through createScaledBitmap with filtering on.
            if (tintedIcon.getWidth() == iconWidth && tintedIcon.getHeight() == iconHeight) {
                scaledIcon = tintedIcon;
            } else {
                scaledIcon = Bitmap.createScaledBitmap(tintedIcon, iconWidth, iconHeight, true);
            }
            // A recycled bitmap is skipped, and the widget keeps the views it already had.
            if (!scaledIcon.isRecycled()) {
                // An unscaled bitmap is copied before it is handed to the RemoteViews
                Bitmap copy =
                        scaledIcon == tintedIcon && scaledIcon.getConfig() != null
                                ? scaledIcon.copy(scaledIcon.getConfig(), scaledIcon.isMutable())
                                : scaledIcon;
                // updateAppWidget replaces the widget's whole view with this RemoteViews, so the
                // image and the click intent must both be set on it.
                RemoteViews remoteViews =
                        new RemoteViews(context.getPackageName(), R.layout.app_widget_s);
                remoteViews.setImageViewBitmap(R.id.screen_off_widget_icon, copy);
                remoteViews.setOnClickPendingIntent(
                        R.id.root_view,
                        buildPendingIntent(
                                context,
                                appWidgetId,
                                buttonActionType,
                                iconScale,
                                buttonArgPackageName,
                                buttonArgActivityName,
                                buttonArgQuickMenuId,
                                buttonItem.getArgLong()));
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }

    /**
     * Each widget id is handled on its own. Nothing happens when the id array is null or the item
     * preferences map is null, and ids whose stored item can't be parsed are skipped.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (appWidgetIds != null) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("AppWidgetButtonItem", 0);
            SharedPreferences sharedPreferences2 =
                    context.getSharedPreferences("AppWidgetMenuId", 0);
            Map<String, ?> all = sharedPreferences.getAll();
            Map<String, ?> all2 = sharedPreferences2.getAll();
            int length = appWidgetIds.length;
            if (all != null) {
                for (int i = 0; i < length; i++) {
                    int appWidgetId = appWidgetIds[i];
                    // The launcher icon size in pixels. An icon's percentage scale is applied to
                    // this base value below.
                    int dimensionPixelSize =
                            context.getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);
                    Object storedItem = all.get(String.valueOf(appWidgetId));
                    ButtonItem buttonItem = null;
                    // If parsing throws, buttonItem stays null and the widget is skipped. If a
                    // later step in this block throws, the parsed item is still used.
                    try {
                        buttonItem =
                                (ButtonItem)
                                        JsonHelper.getInstance()
                                                .fromJson((String) storedItem, ButtonItem.class);
                        if (buttonItem == null) {
                            // When parsing gives null, which includes a widget with no stored
                            // entry, an empty item made by createEmptyItem(11, -1) is shown
                            // instead.
                            buttonItem = ButtonItem.createEmptyItem(11, -1);
                        }
                        ButtonIcon buttonIcon2 = buttonItem.getOrCreateCustomIcon(true);
                        // For resource icons, the resource id saved in the JSON is replaced by the
                        // one the icon store returns for the same key.
                        if (buttonIcon2 != null && buttonIcon2.sourceType == 1) {
                            ButtonIcon icon =
                                    CrashlyticsComponent.getSecondary()
                                            .getIcon(ButtonMasterUtils.appContext, buttonIcon2.key);
                            buttonItem.getCustomIcon().iconResId = icon.iconResId;
                        }
                    } catch (Exception unused) {
                    }
                    if (buttonItem != null) {
                        Object storedMenuId;
                        long buttonArgQuickMenuId;
                        // The menu id is used only when it was stored as a Long. A missing entry
                        // or any other type gives 0.
                        if (all2 != null
                                && (storedMenuId = all2.get(String.valueOf(appWidgetId))) instanceof Long) {
                            buttonArgQuickMenuId = (Long) storedMenuId;
                        } else {
                            buttonArgQuickMenuId = 0L;
                        }
                        int buttonCustomId = buttonItem.getCustomId();
                        int buttonActionType = buttonItem.getActionType();
                        String buttonArgPackageName = buttonItem.getPackageName();
                        String buttonArgActivityName = buttonItem.getActName();
                        // Used only on the path that falls through to the direct update. Both
                        // Glide branches leave it untouched and continue.
                        RemoteViews remoteViews =
                                new RemoteViews(context.getPackageName(), R.layout.app_widget_s);
                        ButtonIcon buttonIcon = buttonItem.getOrCreateCustomIcon(true);
                        if (buttonIcon != null) {
                            // Width is the launcher size times the scale percent, divided by 100,
                            // and never less than 1. For example, 144 px at scale 75 gives 108.
                            int iconWidth =
                                    (int)
                                            ((dimensionPixelSize * buttonIcon.scale) / 100.0f);
                            if (iconWidth <= 0) {
                                iconWidth = 1;
                            }
                            int sourceType = buttonIcon.sourceType;
                            // Glide runs the target's callbacks on the main thread through this
                            // executor.
                            Executor executor = Executors.mainThreadExecutor();
                            // Resource icons are square, iconWidth on each side.
                            if (sourceType == 1) {
                                RequestBuilder requestBuilder =
                                        (RequestBuilder)
                                                Glide.with(context).asBitmap();
                                RequestBuilder iconRequest =
                                        requestBuilder.load(buttonIcon.iconResId);
                                // The target updates the widget once the bitmap is loaded
                                iconRequest.into(
                                        new WidgetIconTarget(
                                                this,
                                                iconWidth,
                                                iconWidth,
                                                appWidgetId,
                                                context,
                                                buttonActionType,
                                                buttonCustomId,
                                                buttonArgPackageName,
                                                buttonArgActivityName,
                                                buttonArgQuickMenuId,
                                                buttonItem,
                                                appWidgetManager,
                                                iconWidth,
                                                iconWidth,
                                                0),
                                        null,
                                        executor);
                                // Skips the direct update below. For this widget, the image and
                                // click intent come only through the target.
                                continue;
                            }
                            // File-based icons. Type 105 is read from the GIF path and the other
                            // three from the custom icon path.
                            if (sourceType == 102
                                    || sourceType == 3
                                    || sourceType == 4
                                    || sourceType == 105) {
                                int iconHeight;
                                // Type 4 is tall: width is density x 5 x scale / 100 and height is
                                // density x 64 x scale / 100. At density 3.0 and scale 100 that
                                // gives 15 x 192 px. Type 3 swaps them to 192 x 15, and 102 and
                                // 105 stay square at iconWidth.
                                if (buttonItem.getOrCreateCustomIcon(true).sourceType == 4) {
                                    iconWidth =
                                            (int)
                                                    ((ButtonMasterUtils.getScreenDensity()
                                                                    * 5.0f
                                                                    * buttonItem
                                                                            .getOrCreateCustomIcon(
                                                                                    true)
                                                                            .scale)
                                                            / 100.0f);
                                    iconHeight =
                                            (int)
                                                    ((ButtonMasterUtils.getScreenDensity()
                                                                    * 64.0f
                                                                    * buttonItem
                                                                            .getOrCreateCustomIcon(
                                                                                    true)
                                                                            .scale)
                                                            / 100.0f);
                                } else if (buttonItem.getOrCreateCustomIcon(true).sourceType != 3) {
                                    iconHeight = iconWidth;
                                } else {
                                    iconWidth =
                                            (int)
                                                    ((ButtonMasterUtils.getScreenDensity()
                                                                    * 64.0f
                                                                    * buttonItem
                                                                            .getOrCreateCustomIcon(
                                                                                    true)
                                                                            .scale)
                                                            / 100.0f);
                                    iconHeight =
                                            (int)
                                                    ((ButtonMasterUtils.getScreenDensity()
                                                                    * 5.0f
                                                                    * buttonItem
                                                                            .getOrCreateCustomIcon(
                                                                                    true)
                                                                            .scale)
                                                            / 100.0f);
                                }
                                String iconPath =
                                        buttonIcon.sourceType == 105
                                                ? ButtonMasterUtils.getCustomGifIconPath(
                                                        context, buttonIcon.key)
                                                : ButtonMasterUtils.getCustomIconPath(
                                                        context, buttonIcon.key);
                                RequestBuilder requestBuilder =
                                        ((RequestBuilder)
                                                        Glide.with(context).asBitmap())
                                                .load(new File(iconPath));
                                requestBuilder.into(
                                        new WidgetIconTarget(
                                                this,
                                                iconWidth,
                                                iconHeight,
                                                appWidgetId,
                                                context,
                                                buttonActionType,
                                                buttonCustomId,
                                                buttonArgPackageName,
                                                buttonArgActivityName,
                                                buttonArgQuickMenuId,
                                                buttonItem,
                                                appWidgetManager,
                                                iconWidth,
                                                iconHeight,
                                                1),
                                        null,
                                        executor);
                                // Same as the resource branch: the update happens only through the
                                // target.
                                continue;
                            }
                        } else {
                            // An item with no icon shows the unknown-icon placeholder.
                            remoteViews.setImageViewResource(
                                    R.id.screen_off_widget_icon, R.drawable.ic_unknown_icon_48);
                        }
                        // Reached by items with no icon and by source types outside both loaded
                        // branches. The latter get the click intent but no image.
                        remoteViews.setOnClickPendingIntent(
                                R.id.root_view,
                                buildPendingIntent(
                                        context,
                                        appWidgetId,
                                        buttonActionType,
                                        buttonCustomId,
                                        buttonArgPackageName,
                                        buttonArgActivityName,
                                        buttonArgQuickMenuId,
                                        buttonItem.getArgLong()));
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    }
                }
            }
        }
    }

    /**
     * Builds the tap action for one widget, with the widget id as request code and
     * FLAG_CANCEL_CURRENT set, so the newest extras replace any earlier PendingIntent for that
     * widget. The intent is immutable, so its holder can't fill in other extras.
     */
    public static PendingIntent buildPendingIntent(
            Context context,
            int appWidgetId,
            int buttonActionType,
            int buttonCustomId,
            String buttonArgPackageName,
            String buttonArgActivityName,
            long buttonArgQuickMenuId,
            long buttonArgLong) {
        // Custom id 21 starts the lock service rather than an activity. From API 26 it must be a
        // foreground-service PendingIntent, which does not exist on earlier releases.
        if (buttonCustomId == 21) {
            if (Build.VERSION.SDK_INT >= 26) {
                // The widget id is the request code, so cancelling the current PendingIntent
                // leaves other lock widgets' PendingIntents alone.
                return PendingIntent.getForegroundService(
                        context,
                        appWidgetId,
                        ServiceLockTouchScreen.lockIntent(),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            }
            return PendingIntent.getService(
                    context, appWidgetId, ServiceLockTouchScreen.lockIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }
        ActivityOptions options = null;
        // Ids 1 and 83 launch with custom animation resources of 0 for both enter and exit.
        if (buttonCustomId == 1 || buttonCustomId == 83) {
            options = ActivityOptions.makeCustomAnimation(context, 0, 0);
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("fromType", 2008);
        intent.putExtra("actionType", buttonActionType);
        intent.putExtra("actionId", buttonCustomId);
        intent.putExtra("pkgName", buttonArgPackageName);
        intent.putExtra("quickMenuId", buttonArgQuickMenuId);
        intent.putExtra("fromTitle", "");
        intent.putExtra("actName", buttonArgActivityName);
        intent.putExtra("buttonArgLong", buttonArgLong);
        intent.putExtra("fromFbButtonId", 0);
        // Without options the bundle is null and the activity opens with the default transition.
        Bundle bundle = options == null ? null : options.toBundle();
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT, bundle);
    }
}
