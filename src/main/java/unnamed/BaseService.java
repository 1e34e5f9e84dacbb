/*
 * Base class for the app's services, giving each a main-thread coroutine scope that is cancelled
 * in onDestroy. startForegroundCompat promotes the service with a notification and remembers it,
 * so that ensureForeground can promote it again later. stopForegroundNotification forgets it, and
 * after that ensureForeground does nothing until the next start. buildNotification supplies a
 * generic running notification on a shared channel that it creates on first use.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import com.obvania.buttonmasterpaid.R;

/**
 * Base of the app's services: a foreground notification under the service's foreground type,
 * which is kept so the service can restate it, and a plain "running" notification.
 */
public abstract class BaseService extends Service {

    /**
     * One channel id for every service built on this class; buildNotification creates the channel
     * only when it is missing.
     */
    private static final String CHANNEL = "channel_background_service";

    /** A main-thread scope that ends with the service. */
    public final CoroutineScope serviceScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /**
     * foregroundId and foregroundNotification are set only by startForegroundCompat; a null
     * notification means the service is not currently promoted by this class.
     */
    private int foregroundId;
    private Notification foregroundNotification;

    /** The manifest's type, unless the service names one. */
    public int foregroundServiceType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so these services run only when they are started.
        return null;
    }

    @Override
    public void onDestroy() {
        // The scope is cancelled before the superclass teardown, so coroutines launched on it stop
        // with the service.
        CoroutineScopeKt.cancel(serviceScope, null);
        super.onDestroy();
    }

    public void startForegroundCompat(int id, Notification notification) {
        foregroundId = id;
        foregroundNotification = notification;
        // The foreground type is passed only on API 29 and later, and 0 is passed below that. A
        // subclass picks its type by overriding foregroundServiceType.
        ServiceCompat.startForeground(this, id, notification,
                Build.VERSION.SDK_INT >= 29 ? foregroundServiceType() : 0);
    }

    public void startForegroundNotification(int id, Notification notification) {
        startForegroundCompat(id, notification);
    }

    /** Restates the last foreground notification, as API 26 needs after a restart. */
    public void ensureForeground() {
        // Does nothing when the service was never promoted or has since been stopped.
        if (foregroundNotification != null) {
            startForegroundCompat(foregroundId, foregroundNotification);
        }
    }

    public void stopForegroundNotification(boolean removeNotification) {
        // true removes the notification, and false detaches it so it stays on screen after the
        // service leaves the foreground.
        ServiceCompat.stopForeground(this, removeNotification
                ? ServiceCompat.STOP_FOREGROUND_REMOVE : ServiceCompat.STOP_FOREGROUND_DETACH);
        foregroundNotification = null;
    }

    public void finishService(boolean removeNotification) {
        stopForegroundNotification(removeNotification);
        stopSelf();
    }

    /** "Running in the background", under the title. */
    public Notification buildNotification(String title) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL) == null) {
                // The channel is created only on API 26 and later, and only once, because later
                // calls find it already registered.
                manager.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(this, CHANNEL));
            }
        }
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL);
        builder.setContentTitle(title);
        builder.setContentText(getString(R.string.lec_service_running_in_background));
        builder.notification.icon = R.drawable.ic_notification;
        // The notification shows no timestamp.
        builder.showWhen = false;
        return builder.build();
    }
}
