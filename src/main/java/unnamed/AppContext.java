/*
 * Wraps the application context's notification manager: checking and opening a channel's settings,
 * building the floating button's channel, formatting text in the current locale, and posting a
 * tappable notification that leads to a given screen.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.obvania.buttonmasterpaid.R;

import java.util.Locale;

/** Notification-channel and text helpers on the application context. */
public final class AppContext {
    /**
     * Channel shared by every start-service notification; it is created on the first post.
     */
    private static final String START_CHANNEL = "channel_start_service";

    private static NotificationManager notifications(Context context) {
        return (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** True when the user switched the channel off (API 26 and up). */
    public static boolean isChannelDisabled(String channelId) {
        if (Build.VERSION.SDK_INT < 26) return false;
        // A channel that was never created returns null and counts as enabled.
        NotificationChannel channel = notifications(ButtonMasterUtils.appContext).getNotificationChannel(channelId);
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    /** Opens the system settings of one notification channel. */
    public static void openChannelSettings(String channelId) {
        Context context = ButtonMasterUtils.appContext;
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A low-importance channel (2) named after the floating button. */
    public static NotificationChannel createNotificationChannel(Context context, String channelId) {
        // Only builds the channel; the caller has to register it with the notification manager for
        // it to exist.
        return new NotificationChannel(channelId, context.getString(R.string.lec_title_floating_button), NotificationManager.IMPORTANCE_LOW);
    }

    public static String formatLocalized(Context context, String format, Object... args) {
        // Uses the first locale of the configuration, so numbers follow the user's top language;
        // getLocales needs API 24.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return String.format(locale, format, args);
    }

    /**
     * Asks the user, by a notification with the given id, to open intent, from where the service
     * can start in the foreground.
     */
    public static void postStartServiceNotification(Context context, int id, String title, Intent intent, boolean ongoing) {
        NotificationManager manager = notifications(context);
        // The title becomes the channel name only when the channel is created; later calls keep
        // the first name.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(START_CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(START_CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Adds the flag to the caller's own intent, since the activity is launched from a
        // notification rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, so each id keeps its own PendingIntent,
        // and UPDATE_CURRENT puts the latest extras in it. API 31 and up reject a PendingIntent
        // without a mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, START_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification_show_fb)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.lec_notification_service_restart_tip, title))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setOngoing(ongoing);
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, builder.build());
    }
}
