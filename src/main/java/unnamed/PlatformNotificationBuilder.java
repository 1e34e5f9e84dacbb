/*
 * The constructor builds a platform Notification.Builder from a NotificationBuilder. It copies the
 * fields of the base Notification, then the builder's own fields, then replaces the small and
 * large icons and adds the actions and extras. getBuilder returns that platform builder to
 * androidx, which finishes the notification. suppressAlerts is a separate static helper that works
 * on an already built Notification.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/** Copies a NotificationBuilder's settings onto a platform Notification.Builder. */
public final class PlatformNotificationBuilder implements NotificationBuilderWithBuilderAccessor {
    /**
     * Kept as Object; nothing here reads it after construction.
     */
    public final Object builder;
    public final Notification.Builder platformBuilder;
    /** 0 alerts for every notification of a group; NotificationBuilder sets no other. */
    public int groupAlertBehavior;
    public final Bundle extras;
    public final RemoteViews contentView;

    public PlatformNotificationBuilder(NotificationBuilder b) {
        this.builder = b;
        Notification n = b.notification;
        // From API 26 the channel constructor is used so the notification is posted to
        // b.channelId. Older systems get the context-only constructor.
        Notification.Builder p = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(b.context, b.channelId) : new Notification.Builder(b.context);
        this.platformBuilder = p;
        // Each flag bit is tested and passed to the setter of the same name. Ongoing is also
        // forced on by b.ongoing, so either source is enough.
        p.setWhen(n.when).setSmallIcon(n.icon, n.iconLevel).setTicker(n.tickerText)
                .setSound(n.sound, n.audioAttributes).setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS).setDefaults(n.defaults)
                .setOngoing(b.ongoing || (n.flags & 2) != 0).setOnlyAlertOnce((n.flags & 8) != 0)
                .setAutoCancel((n.flags & 16) != 0).setDeleteIntent(n.deleteIntent)
                .setContentTitle(b.contentTitle).setContentText(b.contentText)
                .setContentIntent(b.contentIntent).setNumber(b.number).setShowWhen(b.showWhen)
                .setUsesChronometer(b.showChronometer).setLocalOnly(b.localOnly)
                .setGroup(b.groupKey).setGroupSummary(b.groupSummary).setColor(b.color)
                .setVisibility(b.visibility).setPriority(b.priority).setCategory(n.category);
        // Calling setSmallIcon again with an Icon replaces the resource id set in the chain above,
        // so the builder's own icon takes priority.
        if (b.smallIcon != null) {
            p.setSmallIcon(b.smallIcon);
        }
        if (b.largeIcon != null) {
            p.setLargeIcon(b.largeIcon.toIcon(b.context));
        }
        // Only the icon, title and intent of each action are passed to the platform builder.
        for (Object action : b.actions) {
            NotificationCompat.Action a = (NotificationCompat.Action) action;
            p.addAction(a.icon, a.title, a.actionIntent);
        }
        // A null extras bundle becomes a new empty one, so the extras field is never null.
        this.extras = b.extras != null ? b.extras : new Bundle();
        p.addExtras(this.extras);
        this.contentView = b.contentView;
    }

    @Override
    public Notification.Builder getBuilder() {
        return platformBuilder;
    }

    /** Silences a notification: no sound, no vibration, and the sound and vibrate defaults off. */
    public static void suppressAlerts(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clearing the two low bits turns off the sound and vibrate defaults and keeps every other
        // bit. For example, defaults 7 becomes 4.
        notification.defaults &= ~3;
    }
}
