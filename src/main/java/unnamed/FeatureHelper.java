package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the features' foreground services. Features whose service failed to start wait for a
 * restart, kept in preferences with the string that names each feature; the main page retries
 * them, and a notification lets the user restart them.
 */
public final class FeatureHelper {
    private static final String PREFS = "SafeServiceRecovery";

    private FeatureHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<PendingRecovery> getPendingRecoveries(Context context) {
        SharedPreferences prefs = prefs(context);
        List<PendingRecovery> pending = new ArrayList<>();
        for (FeatureType type : FeatureType.values()) {
            int stringResId = prefs.getInt(type.name(), 0);
            if (stringResId != 0) {
                pending.add(new PendingRecovery(type, stringResId));
            }
        }
        return pending;
    }

    public static void clearPending(Context context, FeatureType type) {
        prefs(context).edit().remove(type.name()).apply();
    }

    /** A failed (ERROR) start leaves the feature pending; any other status clears it. */
    public static void setRecoveryStatus(Context context, FeatureType type, int stringResId, FeatureStatus status) {
        if (status == FeatureStatus.ERROR) {
            prefs(context).edit().putInt(type.name(), stringResId).apply();
        } else {
            clearPending(context, type);
        }
    }

    /**
     * Starts a foreground service. When the system refuses (the app is in the background), a
     * PERSISTENT_FEATURE runs its callback, which leaves the feature pending, and PENDING is returned.
     */
    public static RecoveryResult startFeatureService(Context context, Intent intent, ServiceMode mode, Runnable onRefused) {
        try {
            ContextCompat.startForegroundService(context, intent);
            return RecoveryResult.STARTED;
        } catch (RuntimeException e) {
            Logger2.warn("FeatureHelper", "Service start refused: " + e.getMessage());
            if (mode == ServiceMode.PERSISTENT_FEATURE && onRefused != null) {
                onRefused.run();
                return RecoveryResult.PENDING;
            }
            return RecoveryResult.FAILED;
        }
    }

    /**
     * Leaves the feature pending and posts a notification that opens the intent (a service when
     * isService, else an activity). AVAILABLE when the notification could be posted.
     */
    public static FeatureStatus showFeatureNotification(Context context, FeatureType type, int titleResId, int featureResId, Intent intent, boolean isService) {
        setRecoveryStatus(context, type, titleResId, FeatureStatus.ERROR);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || !manager.areNotificationsEnabled()) {
            return FeatureStatus.ERROR;
        }
        String channel = "channel_background_service";
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pending = !isService ? PendingIntent.getActivity(context, titleResId, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)
                : Build.VERSION.SDK_INT >= 26 ? PendingIntent.getForegroundService(context, titleResId, intent, flags)
                : PendingIntent.getService(context, titleResId, intent, flags);
        manager.notify(titleResId, new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(titleResId))
                .setContentText(context.getString(R.string.lec_notification_service_restart_tip, context.getString(featureResId)))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
        return FeatureStatus.AVAILABLE;
    }
}
