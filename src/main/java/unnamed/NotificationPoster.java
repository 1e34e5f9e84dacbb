/*
 * A one-method callback that receives a Notification together with a NotificationChannel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;

public interface NotificationPoster {
    void postNotification(Notification notification, NotificationChannel notificationChannel);
}
