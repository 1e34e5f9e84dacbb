/*
 * Builds the foreground notification that carries up to eight tappable buttons. build first makes
 * sure the channel exists, picks a layout by the NotificationTextEnabled preference and hides
 * every delete and edit view. It then walks the parallel slot arrays, giving each allowed, set
 * slot its icon, label, colour and a PendingIntent that opens ActivityPerformActionHelper, and
 * hiding the group of any other slot. The filled RemoteViews become the notification's custom
 * content view.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

/**
 * The notification button bar: the stored notification buttons, laid out as the button settings
 * preview shows them, as the background service's foreground notification. A tap on a button
 * runs its action through ActivityPerformActionHelper under the slot's fromType.
 */
public final class NotificationButtonBar {
    private static final String CHANNEL = "channel_background_service";
    /** The slots in bar order, and the fromType that ActivityPerformActionHelper maps back to each. */
    private static final int[] SLOTS = {23, 20, 21, 22, 29, 30, 31, 32};
    /**
     * Index i of SLOTS, FROM_TYPES, GROUPS, IMAGES and TEXTS describes the same button, so all
     * five must keep length 8 and the same order.
     */
    private static final int[] FROM_TYPES = {2009, 2013, 2014, 2015, 2022, 2023, 2024, 2025};
    private static final int[] GROUPS = {R.id.button_group_1, R.id.button_group_2, R.id.button_group_3,
            R.id.button_group_4, R.id.button_group_5, R.id.button_group_6, R.id.button_group_7, R.id.button_group_8};
    private static final int[] IMAGES = {R.id.button_img_1, R.id.button_img_2, R.id.button_img_3,
            R.id.button_img_4, R.id.button_img_5, R.id.button_img_6, R.id.button_img_7, R.id.button_img_8};
    private static final int[] TEXTS = {R.id.button_text_1, R.id.button_text_2, R.id.button_text_3,
            R.id.button_text_4, R.id.button_text_5, R.id.button_text_6, R.id.button_text_7, R.id.button_text_8};
    /**
     * Delete and edit views come in a pair for each button, and the bar shows none of them.
     */
    private static final int[] EDIT_VIEWS = {R.id.button_img_delete_1, R.id.button_img_edit_1,
            R.id.button_img_delete_2, R.id.button_img_edit_2, R.id.button_img_delete_3, R.id.button_img_edit_3,
            R.id.button_img_delete_4, R.id.button_img_edit_4, R.id.button_img_delete_5, R.id.button_img_edit_5,
            R.id.button_img_delete_6, R.id.button_img_edit_6, R.id.button_img_delete_7, R.id.button_img_edit_7,
            R.id.button_img_delete_8, R.id.button_img_edit_8};

    private NotificationButtonBar() {
    }

    /** Unset slots, and the premium slots 29 to 32 without premium, are left out of the bar. */
    public static Notification build(Context context) {
        // Notification channels exist from API 26 on, and this one is created only when the
        // manager doesn't have it yet.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(context, CHANNEL));
            }
        }
        // A missing preference counts as true, which gives the layout with both icon and text.
        int layout = AppGlobals.instance.store.preferences.getBoolean("NotificationTextEnabled", true)
                ? R.layout.notification_buttons_icon_text : R.layout.notification_buttons;
        RemoteViews bar = new RemoteViews(context.getPackageName(), layout);
        for (int id : EDIT_VIEWS) {
            bar.setViewVisibility(id, View.GONE);
        }
        ButtonActionStore store = new ButtonActionStore(context);
        boolean premium = AppGlobals.isPremium();
        int textColor = ButtonMasterUtils.getDefaultTextColor(context);
        for (int i = 0; i < SLOTS.length; i++) {
            ButtonItem item = store.getSingleItem(SLOTS[i], 0);
            // For example, slot 30 at index 5 without premium has its whole group hidden and gets
            // no click intent, and the loop goes on to index 6.
            if (item.isNotSet() || (SLOTS[i] >= 29 && !premium)) {
                bar.setViewVisibility(GROUPS[i], View.GONE);
                continue;
            }
            ButtonIcon customIcon = item.getCustomIcon();
            Drawable icon = item.getIcon();
            // Icons are tried in this order: a custom icon with sourceType 1 by its resource id,
            // then the item's drawable drawn into a bitmap, then the unknown-icon placeholder.
            if (customIcon != null && customIcon.sourceType == 1) {
                bar.setImageViewResource(IMAGES[i], customIcon.iconResId);
            } else if (icon != null) {
                bar.setImageViewBitmap(IMAGES[i], ButtonMasterUtils.drawableToBitmap(icon));
            } else {
                bar.setImageViewResource(IMAGES[i], R.drawable.ic_unknown_icon_48);
            }
            bar.setTextViewText(TEXTS[i], item.getDisplayName());
            // When the item's icon colour is enabled, it also colours the label. Otherwise the
            // label uses the default text colour, read once before the loop.
            bar.setTextColor(TEXTS[i], item.isIconColorEnabled() ? item.getIconColor() : textColor);
            Intent action = ActivityPerformActionHelper.createActionIntent(context, FROM_TYPES[i], item, -1L, item.getDisplayName());
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each slot's own request code keeps the PendingIntents apart. Intents that differ
            // only in extras count as equal, so with one shared code FLAG_UPDATE_CURRENT would
            // give every button the last button's extras. From Android 12 a mutability flag is
            // required, and here it is FLAG_IMMUTABLE.
            bar.setOnClickPendingIntent(GROUPS[i], PendingIntent.getActivity(context, SLOTS[i], action,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL);
        builder.setContentTitle(ButtonMasterUtils.getPremiumAppName());
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentView = bar;
        builder.ongoing = true;
        builder.showWhen = false;
        return builder.build();
    }
}
