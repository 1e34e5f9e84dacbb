/*
 * Collects notification settings in public fields and a backing Notification; build() then passes
 * itself to PlatformNotificationBuilder and assembles the platform Notification. Setters either
 * store values, trimming text through limitLength, or edit flags and defaults on the backing
 * notification directly. build() lets an optional style apply itself, suppresses group alerts by
 * hand below API 26, and overrides content views with the style's or this builder's. It finally
 * records the style's template name in extras, and setStyle keeps style and builder linked both
 * ways.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final Context context;
    public final Notification notification;
    public final ArrayList persons;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public CharSequence contentText;
    public final ArrayList actions;
    public boolean ongoing;
    public boolean localOnly;
    public boolean showWhen;
    public String groupKey;
    public boolean groupSummary;
    public int color;
    public int number;
    public boolean showChronometer;
    public int visibility;
    public final boolean showTimestamp;
    public Icon smallIcon;
    public IconCompat largeIcon;
    public NotificationStyle style;
    public Bundle extras;
    public int priority;
    public String channelId;
    public final ArrayList pendingExtenders;
    public final ArrayList invisibleActions;

    /**
     * Defaults are timestamp shown, when set to now, audio stream -1 and priority 0.
     */
    public NotificationBuilder(Context context, String channelId) {
        ArrayList arrayList = new ArrayList();
        this.actions = arrayList;
        this.persons = new ArrayList();
        this.invisibleActions = new ArrayList();
        this.showWhen = true;
        this.ongoing = false;
        this.color = 0;
        this.visibility = 0;
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.priority = 0;
        this.pendingExtenders = new ArrayList();
        this.showTimestamp = true;
    }

    public static CharSequence limitLength(CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        // Null passes through unchanged; longer text is cut to its first 5120 chars, so a length
        // of 6000 becomes 5120.
        return charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public final void addAction(NotificationCompat.Action action) {
        this.actions.add(action);
    }

    public final Notification build() {
        // The compat builder reads this builder's fields, and its builder field is cast back and
        // read for the style and content view.
        PlatformNotificationBuilder compatBuilder = new PlatformNotificationBuilder(this);
        NotificationBuilder notificationBuilder = (NotificationBuilder) compatBuilder.builder;
        NotificationStyle style = notificationBuilder.style;
        if (style != null) {
            // The style applies itself before its content view is made.
            style.apply(compatBuilder);
        }
        RemoteViews styleContentView = style != null ? style.makeContentView() : null;
        Notification.Builder platformBuilder = compatBuilder.platformBuilder;
        int groupAlertBehavior = compatBuilder.groupAlertBehavior;
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notificationBuild;
        // From API 26 the built notification is used as it is, with no manual group alert
        // handling.
        if (sdkInt >= 26) {
            notificationBuild = platformBuilder.build();
        } else if (sdkInt >= 24) {
            notificationBuild = platformBuilder.build();
            // Below 26, behaviour 2 suppresses alerts on group summaries (bit 512,
            // FLAG_GROUP_SUMMARY, set) and behaviour 1 on group children (bit clear); 0 or an
            // ungrouped notification changes nothing.
            if (groupAlertBehavior != 0) {
                if (notificationBuild.getGroup() != null && (notificationBuild.flags & 512) != 0) {
                    if (groupAlertBehavior == 2) {
                        PlatformNotificationBuilder.suppressAlerts(notificationBuild);
                    }
                }
                if (notificationBuild.getGroup() != null && (notificationBuild.flags & 512) == 0) {
                    if (groupAlertBehavior == 1) {
                        PlatformNotificationBuilder.suppressAlerts(notificationBuild);
                    }
                }
            }
        } else {
            // Before API 24, extras and the compat content view are copied onto the platform
            // builder and its output by hand.
            platformBuilder.setExtras(compatBuilder.extras);
            notificationBuild = platformBuilder.build();
            RemoteViews builderContentView = compatBuilder.contentView;
            if (builderContentView != null) {
                notificationBuild.contentView = builderContentView;
            }
            if (groupAlertBehavior != 0) {
                if (notificationBuild.getGroup() != null && (notificationBuild.flags & 512) != 0) {
                    if (groupAlertBehavior == 2) {
                        PlatformNotificationBuilder.suppressAlerts(notificationBuild);
                    }
                }
                if (notificationBuild.getGroup() != null && (notificationBuild.flags & 512) == 0) {
                    if (groupAlertBehavior == 1) {
                        PlatformNotificationBuilder.suppressAlerts(notificationBuild);
                    }
                }
            }
        }
        // The style's content view takes precedence over this builder's contentView; when both are
        // null the platform's view stays.
        if (styleContentView != null) {
            notificationBuild.contentView = styleContentView;
        } else {
            RemoteViews remoteViews = notificationBuilder.contentView;
            if (remoteViews != null) {
                notificationBuild.contentView = remoteViews;
            }
        }
        if (style != null) {
            RemoteViews bigContentView = style.makeBigContentView();
            if (bigContentView != null) {
                notificationBuild.bigContentView = bigContentView;
            }
        }
        // afterBuild runs only after the content views are in place.
        if (style != null) {
            notificationBuilder.style.afterBuild();
        }
        if (style != null) {
            BaseBundle extras = notificationBuild.extras;
            if (extras != null) {
                // Storing the template name lets the style be identified later from the built
                // notification's extras.
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getTemplateName());
            }
        }
        return notificationBuild;
    }

    public final void setAutoCancel(boolean autoCancel) {
        setFlag(16, autoCancel);
    }

    public final void setContentText(String text) {
        this.contentText = limitLength(text);
    }

    public final void setContentTitle(CharSequence charSequence) {
        this.contentTitle = limitLength(charSequence);
    }

    public final void setDefaults(int defaults) {
        Notification notification = this.notification;
        notification.defaults = defaults;
        // Setting bit 4 (DEFAULT_LIGHTS) in defaults also sets flag bit 1 (FLAG_SHOW_LIGHTS);
        // clearing it leaves the flags untouched.
        if ((defaults & 4) != 0) {
            notification.flags |= 1;
        }
    }

    public final void setFlag(int mask, boolean value) {
        Notification notification = this.notification;
        if (value) {
            // OR sets the mask bits and AND with the complement clears them; all other bits keep
            // their values.
            notification.flags = mask | notification.flags;
        } else {
            notification.flags = (~mask) & notification.flags;
        }
    }

    public final void setOnlyAlertOnce() {
        setFlag(8, true);
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            // Below API 27, an oversized bitmap is scaled uniformly by the smaller of the two
            // limit ratios. With 256-pixel limits, a 400x200 bitmap scales by 0.64 to 256x128;
            // Math.max(1, …) keeps a zero size from dividing by zero.
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = this.context.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                    double dMin = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * dMin), (int) Math.ceil(bitmap.getHeight() * dMin), true);
                }
            }
            iconCompat = IconCompat.createWithBitmap(bitmap);
        }
        this.largeIcon = iconCompat;
    }

    public final void setStyle(NotificationStyle newStyle) {
        // The recursive call returns at once because this.style already equals newStyle, so
        // linking happens only once.
        if (this.style != newStyle) {
            this.style = newStyle;
            if (((NotificationBuilder) newStyle.builder) != this) {
                newStyle.builder = this;
                setStyle(newStyle);
            }
        }
    }
}
