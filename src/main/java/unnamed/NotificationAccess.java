package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user gave the app notification access (its ServiceNotificationListener is enabled). */
public final class NotificationAccess {
    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
