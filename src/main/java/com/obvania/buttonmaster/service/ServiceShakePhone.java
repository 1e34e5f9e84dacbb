/*
 * Keeps a repeating shake task scheduled inside a foreground service for as long as the feature
 * stays enabled. The static startService either broadcasts a reset to an instance that is already
 * running, using the serviceRunning flag, or starts the service with the ENABLE action.
 * onStartCommand maps each action onto startShake or stopShake, which start or stop shakeScheduler
 * and keep the shakeScheduled flag in step. onCreate must run first: it builds the scheduler and
 * registers receivers for screen on/off and for local RESET, UPDATE_NOTIFICATION and DISABLE
 * broadcasts, all undone in onDestroy. updateNotification puts the service back in the foreground
 * using the shared static notification, or a built one when that is null.
 */
package com.obvania.buttonmaster.service;

import androidx.core.content.ContextCompat;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmasterpaid.R;

import unnamed.AppPreferences;
import unnamed.ActionTimer;
import unnamed.AppSettings;
import unnamed.BaseService;
import unnamed.FeatureHelper;
import unnamed.FeatureStatus;
import unnamed.FeatureType;
import unnamed.IntentFactory;
import unnamed.LocalBroadcastHelper;
import unnamed.ButtonMasterUtils;
import unnamed.RecoveryResult;
import unnamed.RemoteConfig;
import unnamed.ServiceMode;
import unnamed.ShakeReceiver;
import unnamed.ShakeScheduler;
import unnamed.StartCallback;
import unnamed.TaskAdapter;

public class ServiceShakePhone extends BaseService {
    /**
     * Set true as the last step of onCreate and false in onDestroy; startService reads it to
     * choose between a local broadcast and a fresh service start.
     */
    public static boolean serviceRunning = false;
    /**
     * -1 means unassigned; onCreate fills it once from the shared counter, and being static it
     * keeps that id when the service is created again.
     */
    public static int notificationId = -1;
    /**
     * When not -1 and no static notification exists, updateNotification cancels that notification
     * and resets this to -1.
     */
    public static int foregroundNotificationId = -1;
    /**
     * When non-null it is posted as the foreground notification under notificationId; when null a
     * notification is built and posted instead.
     */
    public static android.app.Notification notification;
    /**
     * Guards startShake and stopShake so the scheduler is started once and stopped once per cycle.
     */
    public boolean shakeScheduled = false;
    public ShakeScheduler shakeScheduler;
    /**
     * Built in onCreate with a delay taken from remote config, defaulting to 1000 ms.
     */
    public ActionTimer shakeAction;
    /**
     * Receivers for the local control actions and for screen on/off changes.
     */
    public final ShakeReceiver resetReceiver = new ShakeReceiver(this, 0);
    public final ShakeReceiver screenReceiver = new ShakeReceiver(this, 1);

    /**
     * A null context gives ERROR. If permission 13 is still needed, the notification targets the
     * floating-buttons settings activity with false as the last argument. Otherwise it targets
     * this service with the ENABLE action, passing true. updateNotification also calls this when a
     * foreground start is refused.
     */
    public static FeatureStatus getTileState(Context context) {
        if (context == null) {
            return FeatureStatus.ERROR;
        }
        FeatureStatus result;
        if (ActivityFunctionPermissionRequester.needsPermission(13)) {
            result = FeatureHelper.showFeatureNotification(context, FeatureType.SHAKE_PHONE, R.string.lec_title_shake_phone, R.string
                    .lec_title_shake_phone, new Intent(context, ActivityMultipleFloatingButtonsSettings.class),
                    false);
        } else {
            result = FeatureHelper.showFeatureNotification(context, FeatureType.SHAKE_PHONE, R.string.lec_title_shake_phone, R.string
                    .lec_title_shake_phone, IntentFactory.createServiceIntent(context, ServiceShakePhone.class,
                    "com.obvania.buttonmasterpaidServiceShakePhone.action.ENABLE_SERVICE"), true);
        }
        return result;
    }

    /**
     * A null context reports -1 to the receiver and fails. A running instance is reset by
     * broadcast and STARTED is returned at once, without waiting for the reset. Otherwise the
     * result comes from FeatureHelper's start.
     */
    public static RecoveryResult startService(Context context, ResultReceiver resultReceiver) {
        if (context == null) {
            if (resultReceiver != null) {
                resultReceiver.send(-1, null);
            }
            return RecoveryResult.FAILED;
        }
        if (serviceRunning) {
            Intent intent = new Intent("com.obvania.buttonmasterpaidServiceShakePhone.action.RESET_SERVICE");
            intent.putExtra("resultReceiver", resultReceiver);
            // Goes through the app context's local broadcaster, where onCreate registered
            // resetReceiver; the resultReceiver travels in the extra so onStartCommand-style
            // replies can reach the caller.
            LocalBroadcastHelper.getInstance(ButtonMasterUtils.appContext).sendBroadcast(intent);
            return RecoveryResult.STARTED;
        } else {
            Intent intent = new Intent(context, ServiceShakePhone.class);
            intent.setAction("com.obvania.buttonmasterpaidServiceShakePhone.action.ENABLE_SERVICE");
            intent.putExtra("resultReceiver", resultReceiver);
            final var recoveryCallback = new StartCallback(context, 7, resultReceiver);
            return FeatureHelper.startFeatureService(context, intent, ServiceMode.PERSISTENT_FEATURE, recoveryCallback);
        }
    }

    @Override
    public final int foregroundServiceType() {
        // Only API 34 and later get the special-use type; older versions get -1.
        return Build.VERSION.SDK_INT >= 34 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : -1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Only the first creation in the process takes a counter value; later creations reuse it.
        if (notificationId == -1) {
            notificationId = ButtonMasterUtils.notificationIdCounter.get();
        }
        shakeAction = new ActionTimer("performShakeAction", RemoteConfig.getInstance().getLong("v1_shake_action_delay", 1000L));
        shakeScheduler = new ShakeScheduler();
        // Enters the foreground before any other setup, because a service started with
        // startForegroundService must call startForeground promptly.
        updateNotification();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off are system broadcasts, so they still reach a receiver that is not
        // exported.
        ContextCompat.registerReceiver(this, screenReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmasterpaidServiceShakePhone.action.RESET_SERVICE");
        intentFilter.addAction("com.obvania.buttonmasterpaidServiceShakePhone.action.UPDATE_NOTIFICATION");
        intentFilter.addAction("com.obvania.buttonmasterpaidServiceShakePhone.action.DISABLE_SERVICE");
        LocalBroadcastHelper.getInstance(this).registerReceiver(resetReceiver, intentFilter);
        AppPreferences.getShakePhoneInstance().settings.putBoolean("StartFail", false);
        // Set last, so startService only switches to broadcasting once both receivers are
        // registered.
        serviceRunning = true;
    }

    @Override
    public final void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // each call is guarded on its own.
        try {
            unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        try {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(resetReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Has no effect when nothing is scheduled.
        stopShake();
        serviceRunning = false;
        super.onDestroy();

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command so the foreground notification is posted before any action
        // is handled.
        updateNotification();
        // A null intent means the system restarted the sticky service; if startShake refuses
        // because the feature is off, the method falls through to START_NOT_STICKY.
        if (intent == null) {
            // Service restarted
            if (startShake()) {
                return Service.START_STICKY;
            }
        } else {
            ResultReceiver resultReceiver;
            String action = intent.getAction();
            if ("com.obvania.buttonmasterpaidServiceShakePhone.action.ENABLE_SERVICE".equals(action)) {
                // Service have to be started.
                resultReceiver = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                // The receiver gets -1 whether or not the start succeeds; only the returned
                // stickiness differs.
                if (startShake()) {
                    if (resultReceiver != null) {
                        resultReceiver.send(-1, null);
                    }
                    return Service.START_STICKY;
                } else {
                    if (resultReceiver != null) {
                        resultReceiver.send(-1, null);
                    }
                }
            } else if ("com.obvania.buttonmasterpaidServiceShakePhone.action.DISABLE_SERVICE".equals(action)) {
                stopShake();
                finishService(true);
            } else if ("com.obvania.buttonmasterpaidServiceShakePhone.action.RESET_SERVICE".equalsIgnoreCase(action)) {
                if (shakeScheduled) {
                    stopShake();
                }
                if (startShake()) {
                    resultReceiver = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                    if (resultReceiver != null) {
                        resultReceiver.send(-1, null);
                    }
                    return Service.START_STICKY;
                } else {
                    resultReceiver = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                    if (resultReceiver != null) {
                        resultReceiver.send(-1, null);
                    }
                }
            } else {
                // Unknown actions, UPDATE_NOTIFICATION among them, only refresh the notification
                // and keep the service sticky.
                return Service.START_STICKY;
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * When the feature is disabled it stops the service and returns false; when already scheduled
     * it returns true without rescheduling.
     */
    public final boolean startShake() {
        if (!AppSettings.instance.isFeatureEnabled()) {
            stopSelf();
            return false;
        }
        if (shakeScheduled) {
            return true;
        }
        updateNotification();
        // The argument is 17 - (8 * sensitivity) / 100 with integer division: sensitivity 0 gives
        // 17, 50 gives 13, and 100 gives 9.
        shakeScheduler.start(shakeRunnable, 17 - (8 * AppPreferences.getShakePhoneInstance().getSensitivityProgress()) / 100);
        shakeScheduled = true;
        return true;
    }

    /**
     * Returns whether a running schedule was actually stopped.
     */
    public final boolean stopShake() {
        if (!shakeScheduled) {
            return false;
        }
        shakeScheduler.stop();
        shakeScheduled = false;
        return true;
    }

    /**
     * Initialised when the object is constructed, before onCreate, so it is available to the first
     * startShake.
     */
    public final TaskAdapter shakeRunnable = new TaskAdapter(28, this);

    /**
     * Does nothing below API 26. On API 31 and later a refused foreground start, which happens
     * when the app is in the background, is caught and reported through getTileState instead.
     */
    public final void updateNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notification != null) {
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        startForegroundCompat(notificationId, notification);
                    } catch (ForegroundServiceStartNotAllowedException ignored) {
                        getTileState(this);
                    }
                } else {
                    startForegroundCompat(notificationId, notification);
                }
            } else {
                if (foregroundNotificationId != -1) {
                    NotificationManager notificationManager = (NotificationManager) ButtonMasterUtils.appContext
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.cancel(foregroundNotificationId);
                    }
                    foregroundNotificationId = -1;
                }
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        // A fixed resource id serves as the notification id, so repeated calls
                        // replace the same notification.
                        startForegroundCompat(R.string.lec_service_running_in_background, buildNotification(getString(R.string.lec_title_shake_phone)));
                    } catch (ForegroundServiceStartNotAllowedException ignored) {
                        getTileState(this);
                    }
                } else {
                    startForegroundCompat(R.string.lec_service_running_in_background, buildNotification(getString(R.string.lec_title_shake_phone)));
                }

            }
        }


    }
}
