/*
 * Shows a per-second countdown while a CountdownTimer runs, either as a floating window added
 * through WindowManager or, if no overlay can be shown, as a notification that updates each second
 * plus a short toast. The constructor picks the window type from the hosting Service. Each tick
 * passes the remaining milliseconds to c, which turns them into whole seconds and redraws only
 * when that number changes. The overlay view is inflated on the first second that changes. If it
 * cannot be shown, overlayEnabled is switched off for good, so every later tick goes straight to
 * showCountdown. b removes the view and the notification and drops the service and listener, so
 * ticks after it draw nothing.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

public final class CountdownOverlay extends CountdownTimer {
    public static final int DEFAULT_COUNT = 0;
    /**
     * Null until a tick manages to add the overlay, and null again after b or a failed addView; c
     * checks for null to decide whether to inflate a new view.
     */
    public LockLayoutBinding countdownView;
    public final String label;
    /**
     * Also used as the notification id, so each notify replaces the previous countdown
     * notification and the cancel in b removes it.
     */
    public final int notificationId;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * The last whole second that was drawn; -1 differs from any count the first tick can give for
     * a non-negative remaining time, so the first tick always draws.
     */
    public int lastSecond;
    public CountdownListener listener;
    public NotificationManager notificationManager;
    /**
     * Once this is cleared it is never set again, so from then on each tick uses the notification
     * path.
     */
    public boolean overlayEnabled;
    public Service service;
    /**
     * Kept so the previous toast can be cancelled before a new one is shown, which keeps old
     * numbers from queueing up.
     */
    public Toast toast;
    public WindowManager windowManager;

    public CountdownOverlay(Service service, long j, CountdownListener countdownListener, boolean z, String str) {
        super(j);
        // Throws NullPointerException at once on a null label, which later becomes the
        // notification title.
        str.getClass();
        this.notificationId = R.string.lec_countdown;
        this.service = service;
        this.listener = countdownListener;
        this.overlayEnabled = z;
        this.label = str;
        // A wrap-content window that is not focusable (flag 8 is FLAG_NOT_FOCUSABLE) with a
        // transparent pixel format; type 2002 (TYPE_PHONE) is only a starting value that the
        // branches below may replace.
        this.layoutParams = new WindowManager.LayoutParams(-2, -2, 2002, 8, -2);
        this.lastSecond = -1;
        if (z) {
            Service service2 = this.service;
            // An accessibility service may add an accessibility-overlay window (2032,
            // TYPE_ACCESSIBILITY_OVERLAY) with its own connection.
            if (service2 instanceof AccessibilityService) {
                this.layoutParams.type = 2032;
            } else if (AccessibilityUtils.isEnabled(service2)) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.layoutParams.type = 2038;
                } else {
                    this.layoutParams.type = 2002;
                }
            } else {
                // With neither path open, the countdown uses notifications from the first tick.
                this.overlayEnabled = false;
            }
        }
    }

    @Override
    public final void b() {
        LockLayoutBinding lockLayoutBinding = this.countdownView;
        if (lockLayoutBinding != null) {
            WindowManager windowManager = this.windowManager;
            // windowManager is set just before addView and reset if addView fails, so a non-null
            // value here means the view was attached.
            if (windowManager != null) {
                windowManager.removeView(lockLayoutBinding != null ? (RelativeLayout) lockLayoutBinding.root : null);
            }
            this.countdownView = null;
        }
        this.windowManager = null;
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(this.notificationId);
        }
        this.notificationManager = null;
        // With service null, any later call to c returns at once.
        this.service = null;
        this.listener = null;
    }

    @Override
    public final void c(long j) {
        boolean isEnabled;
        // Rounds up, so 2500 ms gives 2.5 and then 3, 2001 ms still shows 3, and 0 ms gives 0.
        int ceil = (int) Math.ceil(j / 1000.0d);
        // Ticks that fall within the same second return here, so the redraw, the animation and the
        // notification happen once per second.
        if (this.lastSecond != ceil) {
            this.lastSecond = ceil;
        } else {
            return;
        }
        Service service = this.service;
        if (service != null) {
            if (this.overlayEnabled) {
                if (this.countdownView == null) {
                    int i = this.layoutParams.type;
                    isEnabled = true;
                    // An accessibility-overlay window also needs the accessibility service to be
                    // enabled and running right now, not only at construction; other window types
                    // check AccessibilityUtils.isEnabled again.
                    if (i != 2032) {
                        isEnabled = AccessibilityUtils.isEnabled(service);
                    } else if (!AccessibilityChecker.isServiceEnabled(true) || !ServiceAppAccessibility.serviceRunning) {
                        isEnabled = false;
                    }
                    if (isEnabled) {
                        this.countdownView = LockLayoutBinding.inflate(LayoutInflater.from(service));
                        Object systemService = service.getSystemService("window");
                        systemService.getClass();
                        this.windowManager = (WindowManager) systemService;
                        try {
                            WindowManager windowManager = this.windowManager;
                            LockLayoutBinding lockLayoutBinding = this.countdownView;
                            // If the window token is rejected with BadTokenException, overlays are
                            // switched off and this same second is shown as a notification
                            // instead.
                            windowManager.addView(lockLayoutBinding != null ? (RelativeLayout) lockLayoutBinding.root : null, this.layoutParams);
                        } catch (WindowManager.BadTokenException e) {
                            ErrorLogger.logError("displayCountDownInScreen addView failed: ", e.getMessage(), "lm5");
                            this.countdownView = null;
                            this.windowManager = null;
                            this.overlayEnabled = false;
                            showCountdown(service, ceil);
                            return;
                        }
                    } else {
                        this.overlayEnabled = false;
                        showCountdown(service, ceil);
                        return;
                    }
                }
                LockLayoutBinding lockLayoutBinding2 = this.countdownView;
                if (lockLayoutBinding2 != null) {
                    TextView textView = (TextView) lockLayoutBinding2.countdownText;
                    ((RelativeLayout) lockLayoutBinding2.root).setVisibility(ceil > 0 ? 0 : 8);
                    textView.setText(String.valueOf(ceil));
                    ButtonMasterUtils.playPopAnimation(textView);
                    return;
                }
                return;
            }
            // The overlay is switched off, so this tick uses the notification and toast path.
            showCountdown(service, ceil);
        }
    }

    public final void showCountdown(Context context, int i) {
        // Notification channels exist only from API 26, so there the channel is created the first
        // time it is missing.
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager == null) {
                Object systemService = context.getSystemService("notification");
                systemService.getClass();
                this.notificationManager = (NotificationManager) systemService;
            }
            NotificationManager notificationManager = this.notificationManager;
            if ((notificationManager != null ? notificationManager.getNotificationChannel("channel_loading") : null) == null) {
                NotificationManager notificationManager2 = this.notificationManager;
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(context, "channel_loading"));
                }
            }
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "channel_loading");
        notificationBuilder.setContentTitle(this.label);
        notificationBuilder.setContentText(String.valueOf(i));
        Notification notification = notificationBuilder.notification;
        // Counts of 5 or more share the 5 icon, and 0 or less use the transparent icon; for
        // example 7 shows icon 5 and 0 shows the transparent one.
        if (i >= 5) {
            notification.icon = R.drawable.ic_notification_5;
        } else if (i == 4) {
            notification.icon = R.drawable.ic_notification_4;
        } else if (i == 3) {
            notification.icon = R.drawable.ic_notification_3;
        } else if (i == 2) {
            notification.icon = R.drawable.ic_notification_2;
        } else if (i == 1) {
            notification.icon = R.drawable.ic_notification_1;
        } else {
            notification.icon = R.drawable.ic_notification_transparent;
        }
        notificationBuilder.showWhen = false;
        notificationBuilder.setFlag(2, true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.groupSummary = true;
        notificationBuilder.groupKey = "service";
        Notification build = notificationBuilder.build();
        build.getClass();
        // Below API 26 the manager was not fetched above, so it is fetched here.
        if (this.notificationManager == null) {
            Object systemService2 = context.getSystemService("notification");
            systemService2.getClass();
            this.notificationManager = (NotificationManager) systemService2;
        }
        NotificationManager notificationManager3 = this.notificationManager;
        if (notificationManager3 != null) {
            notificationManager3.notify(this.notificationId, build);
        }
        // At a positive count the previous toast is replaced with a short toast showing the
        // number; at zero or less the previous toast is only cancelled, so the last number goes
        // away.
        if (AccessibilityUtils.canShowToast(context)) {
            if (i > 0) {
                String valueOf = String.valueOf(i);
                if (TextUtils.isEmpty(valueOf)) {
                    return;
                }
                Toast toast = this.toast;
                if (toast != null) {
                    toast.cancel();
                }
                Toast makeText = Toast.makeText(context, valueOf, 0);
                this.toast = makeText;
                if (makeText != null) {
                    makeText.show();
                    return;
                }
                return;
            }
            Toast toast2 = this.toast;
            if (toast2 != null) {
                toast2.cancel();
            }
        }
    }
}
