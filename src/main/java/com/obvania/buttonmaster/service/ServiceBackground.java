/*
 * Runs the app's long-lived background service, which keeps a foreground notification up and
 * carries out screen actions: locking the screen after optional vibration and sound feedback,
 * pinning home-screen shortcuts, restoring the screen-off timeout and stepping system volume.
 * Other components reach it through the static helpers, which send a local broadcast when
 * serviceCreated shows a live instance and otherwise start the service with an action intent, so
 * onStartCommand and the local receiver share the same action strings. startFeedback marks a lock
 * as pending and schedules lockScreen for when the feedback ends, and lockScreen consumes that
 * mark. Most paths end with requestNotificationUpdate so the regular notification is shown again.
 */
package com.obvania.buttonmaster.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessibilityChecker;
import unnamed.BatteryReceiver;
import unnamed.ActionTimer;
import unnamed.AppGlobals;
import unnamed.AppSettings;
import unnamed.BaseService;
import unnamed.ButtonMasterUtils;
import unnamed.MediaPlayerHolder;
import unnamed.FeatureHelper;
import unnamed.ForegroundHelper;
import unnamed.FullscreenHandler;
import unnamed.IntentFactory;
import unnamed.Logger2;
import unnamed.LocalActionReceiver;
import unnamed.ScreenStateHolder;
import unnamed.ServiceMode;
import unnamed.ServiceRunnable;
import unnamed.StatusBarManagerHelper;
import unnamed.ToastHelper;

public final class ServiceBackground extends BaseService {
    /**
     * Static so the static requesters can tell whether a live instance has its local receiver
     * registered; it is set at the end of onCreate and cleared in onDestroy.
     */
    public static boolean serviceCreated = false;
    /**
     * When non-null, updateForegroundNotification shows this shared notification under
     * foregroundNotificationId instead of building the default one.
     */
    public static Notification foregroundNotification;
    /**
     * -1 means unassigned; onCreate fills it once from ButtonMasterUtils.notificationIdCounter,
     * and because it is static it keeps that value when the service is created again in the same
     * process.
     */
    public static int foregroundNotificationId = -1;
    /**
     * Id of a notification to cancel before the default one is posted; it is reset to -1 once
     * cancelled.
     */
    public static int lastNotificationId = -1;
    /**
     * Tracks whether screenStateReceiver is registered, so registerScreenReceiver does nothing on
     * a repeat call and unregisterScreenReceiver can report the prior state.
     */
    public boolean receiversRegistered;
    /**
     * Created when the lock screen setting needs user-present events or when sound feedback
     * starts; its target is this service while a sound is wanted and null otherwise.
     */
    public MediaPlayerHolder soundPlayer;
    /**
     * Handler made in onCreate; it carries MSG_UPDATE_NOTIFICATION and the delayed stopRunnable
     * and soundStopRunnable posts.
     */
    public FullscreenHandler mainHandler;
    /**
     * Created lazily by sendNoneUiMessage on its own HandlerThread; both are torn down in
     * onDestroy.
     */
    public FullscreenHandler noneUiHandler;
    public HandlerThread noneUiHandlerThread;
    /**
     * Set by startFeedback and consumed atomically by lockScreen, so one feedback request locks at
     * most once; false also marks a request cancelled on the accessibility-dialog path.
     */
    public final AtomicBoolean lockPending = new AtomicBoolean(false);
    /**
     * Wall-clock millis at which vibration feedback finishes: the start time plus the pattern
     * length, capped at 4000 ms.
     */
    public long feedbackEndTime;
    /**
     * LOCK_SCREEN start commands go through this ActionTimer, built with the key performLockScreen
     * and a value of 750.
     */
    public final ActionTimer lockScreenDebouncer = new ActionTimer("performLockScreen", 750);
    /**
     * Posted with the remaining feedback delay when no sound plays; lockScreen removes it before
     * acting.
     */
    public final ServiceRunnable stopRunnable = new ServiceRunnable(this, 1);
    /**
     * Posted after the longer of the sound and vibration times, or at once from startSoundEffect
     * when no positive sound duration is set.
     */
    public final ServiceRunnable soundStopRunnable = new ServiceRunnable(this, 2);
    /**
     * Local receiver for the service's own action strings, registered in onCreate and unregistered
     * in onDestroy.
     */
    public final LocalActionReceiver screenReceiver = new LocalActionReceiver(this);
    /**
     * Receives the system screen on/off broadcasts, and user-present ones when the lock screen
     * setting needs them, while receiversRegistered is true.
     */
    public final BatteryReceiver screenStateReceiver = new BatteryReceiver(16, this);

    /**
     * Set whether the service is enabled (or disabled) or not
     * @param from caller context
     * @param enable enable state
     */
    public static final void setServiceEnabled(Context from, boolean enable) {
        if (from == null) return;
        if (enable) {
            ScreenStateHolder.lockScreen().setEnabled(true);
            // Enabling sets the lock screen flag first and then, on devices where ForegroundHelper
            // reports support, starts the service in the foreground.
            if (ForegroundHelper.isForegroundSupported()) ForegroundHelper.startForegroundService(from);
        }
        else {
            ScreenStateHolder.lockScreen().setEnabled(false);
            // When foreground mode is supported, disabling stops here after clearing the flag;
            // otherwise a live instance is told through a local broadcast, which the receiver
            // registered in onCreate picks up.
            if (ForegroundHelper.isForegroundSupported()) return;
            if (serviceCreated) LocalBroadcastManager.getInstance(from).sendBroadcast(new Intent(ACTION_DISABLE_SERVICE));
        }
    }

    /**
     * Request the background service to lock the screen
     * @param from caller context
     */
    public static final void requestLockScreen(Context from) {
        if (from == null) return;
        // A live instance gets a local broadcast; without one the service is started with the
        // action intent, and onStartCommand routes it to lockScreenDebouncer.
        if (serviceCreated) LocalBroadcastManager.getInstance(from).sendBroadcast(new Intent(ACTION_LOCK_SCREEN));
        else FeatureHelper.startFeatureService(from, IntentFactory.newActionIntent(from, ServiceBackground.class, ACTION_LOCK_SCREEN), ServiceMode.NONE, null);
    }

    /**
     * Request the background service to turn off the keep screen on feature
     * @param from caller context
     */
    public static final void requestTurnOffKeepScreenOn(Context from) {
        if (from == null) return;
        // The same action intent serves both paths: a broadcast to a live instance, or a start
        // command otherwise.
        Intent intent = IntentFactory.newActionIntent(from, ServiceBackground.class, ACTION_TURN_OFF_KEEP_SCREEN_ON);
        if (serviceCreated) LocalBroadcastManager.getInstance(from).sendBroadcast(intent);
        else FeatureHelper.startFeatureService(from, intent, ServiceMode.NONE, null);
    }

    /**
     * Dropping any pending update first collapses repeated calls into one MSG_UPDATE_NOTIFICATION;
     * the zero delay still makes it run later on the handler rather than inline.
     */
    public final void requestNotificationUpdate() {
        mainHandler.removeMessages(MSG_UPDATE_NOTIFICATION);
        mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_NOTIFICATION, 0);
    }

    /**
     * Returns whether the screen receivers were registered before the call, and also releases the
     * sound player; with nothing registered and no player it returns false and does nothing.
     */
    public final boolean unregisterScreenReceiver(){
        boolean wasRegistered = receiversRegistered;
        if (!wasRegistered && soundPlayer == null) return false;
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, which
            // can happen here when only a player exists, so the exception is swallowed.
            unregisterReceiver(screenStateReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        if (soundPlayer != null) {
            try {
                // target is cleared before the MediaPlayer is released and playing is reset; any
                // failure is ignored so the holder is still dropped below.
                soundPlayer.target = null;
                MediaPlayer mediaPlayer = (MediaPlayer) soundPlayer.player;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    soundPlayer.playing = false;
                }
            } catch (Exception ignored) {
            }
            soundPlayer = null;
        }
        receiversRegistered = false;
        return wasRegistered;
    }

    public final void registerScreenReceiver(){
        // A repeat call while registered does nothing, including not creating another player.
        if (receiversRegistered) return;
        if (ScreenStateHolder.lockScreen().needsUserPresent()) soundPlayer = new MediaPlayerHolder(this);
        IntentFilter filter = new IntentFilter();
        // User-present is listened for only under the same setting that creates the sound player
        // above.
        if (ScreenStateHolder.lockScreen().needsUserPresent()) filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        try {
            registerReceiver(screenStateReceiver, filter);
        } catch (IllegalArgumentException ignored) {
        }
        // Marked registered even when registration threw, so a later unregister call still runs
        // its cleanup.
        receiversRegistered = true;
    }

    /**
     * Handle the lock screen action
     */
    public final void lockScreen() {
        // getAndSet consumes the pending mark; if no lock is pending, because none was requested
        // or one already ran, only the sound is stopped and the notification refreshed.
        if (!lockPending.getAndSet(false)) {
            //Stop also the sound if it's playing
            if (soundPlayer != null) {
                soundPlayer.stop();
                soundPlayer.target = null;
            }
            requestNotificationUpdate();
            return;
        }
        // Drops a queued stopRunnable so that no delayed call follows this one.
        mainHandler.removeCallbacks(stopRunnable);
        // The lock is done one of three ways: the fake screen-off activity when that is enabled,
        // the accessibility service on API 28+ unless admin lock is chosen, and
        // DevicePolicyManager.lockNow otherwise.
        if (ScreenStateHolder.lockScreen().isFakeScreenOffEnabled()) {
            ButtonMasterUtils.showBackgroundStartWarning(this);
            Intent fakeScreenOffIntent = new Intent(this, ActivityFakeScreenOff.class);
            fakeScreenOffIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The accessibility launch is used only on API 29+ with BtnSlowResponseEnabled on
            // (default true) and the accessibility service running; otherwise the intent goes
            // through ButtonMasterUtils.launchIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppGlobals.settings.prefs.preferences.getBoolean("BtnSlowResponseEnabled", true) && ServiceAppAccessibility.serviceRunning) {
                ServiceAppAccessibility.launchActivity(this, fakeScreenOffIntent); //Run in the background with Android 10+
            }
            else ButtonMasterUtils.launchIntent(this, fakeScreenOffIntent, ActivityFakeScreenOff.classHashCode);
        }
        else if (Build.VERSION.SDK_INT >= 28 && !ScreenStateHolder.lockScreen().prefs.preferences.getBoolean("AdminLockEnabled", false)) {
            // Lock through the accessibility service
            Intent i = new Intent(this, ServiceAppAccessibility.class);
            i.setAction("com.obvania.buttonmasterpaidls");
            startService(i);
            ToastHelper.show(getString(R.string.lec_lock_screen));
        }
        else {
            // lockNow throws SecurityException when the app is not an active device admin, and
            // that failure is ignored.
            try {
                ((DevicePolicyManager)getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
            } catch (SecurityException ignored) {}
        }
        // After any of the lock paths, sound feedback is stopped and its target cleared.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.target = null;
        }
        requestNotificationUpdate();
    }


    /**
     * Pins a launcher shortcut that runs item's action; onStartCommand calls it only on API 26+.
     */
    public final void createHomeShortcut(String title, Icon icon, ButtonItem item) {
        // Removes a queued notification refresh while the pin request is built; a refresh is
        // requested again at the end.
        if (mainHandler != null) mainHandler.removeMessages(MSG_UPDATE_NOTIFICATION);
        // The id is built from the current time in whole seconds.
        String id = IntentFactory.createShortcutId("buttonmaster", System.currentTimeMillis() / 1000L);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this, id);
        ShortcutManager shortcutManager = StatusBarManagerHelper.getShortcutManager(getSystemService(StatusBarManagerHelper.getShortcutServiceName()));
        builder.setIcon(icon);
        builder.setShortLabel(title);
        // Items whose getCustomId is 83 get AppSettings' alternate argument; other items, and a
        // null item, get the default argument.
        builder.setIntent(ActivityPerformActionHelper.createActionIntent(this, 2008, item, item != null && item.getCustomId() == 83 ? AppSettings.get().getAltArg() : AppSettings.get().getDefaultArg(), title));
        ShortcutInfo shortcut = builder.build();
        Intent intent = new Intent(this, ServiceBackground.class);
        intent.setAction(ACTION_SHORTCUT_PINNED);
        // The launcher sends this callback only after a successful pin, starting this service with
        // ACTION_SHORTCUT_PINNED, which shows the success toast; FLAG_IMMUTABLE is required for
        // PendingIntents on API 31+.
        PendingIntent callback = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        shortcutManager.requestPinShortcut(shortcut, callback.getIntentSender());
        AppGlobals.settings.commit();
        requestNotificationUpdate(); //Return to the normal notification
    }

    /**
     * Arms a lock, then plays the configured vibration and sound and schedules the lock for when
     * they end.
     */
    public final void startFeedback() {
        if (mainHandler != null) mainHandler.removeMessages(MSG_UPDATE_NOTIFICATION);
        lockPending.set(true);
        // On API 28+ the default lock path needs the accessibility service; if neither fake
        // screen-off nor admin lock is chosen and the service is off, the enable dialog opens and
        // the pending lock is cancelled.
        if (Build.VERSION.SDK_INT >= 28 && !ScreenStateHolder.lockScreen().isFakeScreenOffEnabled() && !ScreenStateHolder.lockScreen().prefs.preferences.getBoolean("AdminLockEnabled", false) && !AccessibilityChecker.isServiceEnabled(false)) {
            ActivityPerformActionHelper.launchAccessibilityEnableDialog(this, getString(R.string.lec_lock_screen));
            requestNotificationUpdate();
            lockPending.set(false); //Never lock screen
            return;
        }
        long currentTime;
        long vibrationTime = 0;
        if (ScreenStateHolder.lockScreen().isVibrateEnabled()) {
            // feedbackEndTime starts at now and grows by the vibration time below.
            currentTime = feedbackEndTime = System.currentTimeMillis();
            Vibrator vibrator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) vibrator = ((VibratorManager) getApplicationContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
            else vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            long[] vibrationPattern = ButtonMasterUtils.getVibrationPattern(ScreenStateHolder.lockScreen().prefs.preferences.getInt("VibrateDuration", 1));
            int strength = ScreenStateHolder.lockScreen().prefs.preferences.getInt("VibrateStrength", 128);
            // A stored strength of -1 is replaced by 128.
            if (strength == -1) strength = 128;
            if (vibrator.hasVibrator()) ButtonMasterUtils.vibratePatternAsync(this, vibrator, vibrationPattern, strength);
            // Vibration time is the sum of pattern entries 1 to 3, so the pattern needs at least
            // four entries; for example 0, 100, 50, 100 gives 250 ms, and anything above 4000 ms
            // is cut to 4000.
            vibrationTime = vibrationPattern[1] + vibrationPattern[2] + vibrationPattern[3];
            if (vibrationTime > 4000L) vibrationTime = 4000L;
            feedbackEndTime += vibrationTime;
        }
        else currentTime = feedbackEndTime = System.currentTimeMillis(); //Only set end time to run lockScreen()
        boolean isSoundEnabled = ScreenStateHolder.lockScreen().isSoundEnabled();
        if (isSoundEnabled) {
            // The sound delay is the larger of SoundEffectDuration and the vibration time, capped
            // at 4000 ms: 1500 ms of sound after 250 ms of vibration gives 1500, while the default
            // -1 falls back to the vibration time.
            int soundDuration = ScreenStateHolder.lockScreen().prefs.preferences.getInt("SoundEffectDuration", -1);
            long timeDelay = 0;
            if (soundDuration > vibrationTime) timeDelay = soundDuration;
            else timeDelay = vibrationTime;
            if (timeDelay > 4000L) timeDelay = 4000L;
            if (soundPlayer == null) soundPlayer = new MediaPlayerHolder(this);
            soundPlayer.target = this;
            mainHandler.removeCallbacks(soundStopRunnable);
            // With a positive duration a timer stops the sound; otherwise no timer is set here and
            // soundStopRunnable is posted only through startSoundEffect.
            if (soundDuration > 0) mainHandler.postDelayed(soundStopRunnable, timeDelay);
            // The sound start goes to the background handler as MSG_SOUND_START, and this branch
            // schedules no lock itself.
            sendNoneUiMessage(MSG_SOUND_START);
        } else {
            if (soundPlayer != null) soundPlayer.target = null;
            // Without sound, the remaining vibration time decides when to lock: an end time 250 ms
            // ahead posts stopRunnable with 250, while with no vibration the value is zero or
            // negative and lockScreen runs at once.
            currentTime = feedbackEndTime - System.currentTimeMillis();
            if (currentTime > 4000) currentTime = 4000;
            if (currentTime <= 0) lockScreen(); //The feedback has already ended, lock immediately
            else mainHandler.postDelayed(stopRunnable, currentTime);
        }
    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered: null is returned, and a null intent throws NullPointerException.
        Objects.requireNonNull(intent);
        return null;
    }

    /**
     * Sets up the handler, goes foreground and registers the local action receiver; serviceCreated
     * is set last, so static requesters broadcast only once the receiver exists.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        if (foregroundNotificationId == -1) foregroundNotificationId = ButtonMasterUtils.notificationIdCounter.get();
        mainHandler = new FullscreenHandler(this);
        // Going foreground right after creation meets the deadline that startForegroundService
        // sets on API 26+.
        updateForegroundNotification();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RESET_SERVICE);
        filter.addAction(ACTION_UPDATE_NOTIFICATION);
        filter.addAction(ACTION_DISABLE_SERVICE);
        filter.addAction(ACTION_LOCK_SCREEN);
        filter.addAction(ACTION_CREATE_HOME_BUTTON_O);
        filter.addAction(ACTION_TURN_OFF_KEEP_SCREEN_ON);
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(screenReceiver, filter);
        } catch (IllegalArgumentException ignored) {
        }
        serviceCreated = true;
    }

    /**
     * Refreshes the foreground notification on every start, then dispatches on the intent action.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        updateForegroundNotification();
        // A null intent is the system restarting a sticky service, so the screen receivers are
        // registered again.
        if (intent == null){
            registerScreenReceiver();
            return (!ForegroundHelper.isForegroundSupported()) ? START_NOT_STICKY : START_STICKY;
        }
        String action = intent.getAction();
        // ENABLE and DISABLE are compared exactly; the remaining actions are compared ignoring
        // case.
        if (ACTION_ENABLE_SERVICE.equals(action)) registerScreenReceiver();
        else if (ACTION_DISABLE_SERVICE.equals(action)) {
            unregisterScreenReceiver();
            stopForegroundNotification(true);
        }
        else if (ACTION_UPDATE_NOTIFICATION.equalsIgnoreCase(action)) {
            //The notification was already refreshed above
        }
        else if (ACTION_RESET_SERVICE.equalsIgnoreCase(action)) {
            // Reset drops any current registration so it is rebuilt with the present
            // needsUserPresent setting.
            if (receiversRegistered) unregisterScreenReceiver();
            registerScreenReceiver();
        }
        else if (ACTION_LOCK_SCREEN.equalsIgnoreCase(action)) {
            // Each lock request gets a new ServiceRunnable that is handed to lockScreenDebouncer
            // rather than calling lockScreen directly.
            ServiceRunnable task = new ServiceRunnable(this, 0);
            lockScreenDebouncer.schedule(task);
        }
        else if (ACTION_CREATE_HOME_BUTTON_O.equalsIgnoreCase(action)) {
            String shortcutName = intent.getStringExtra("shortcutName");
            // API 33+ uses the typed getParcelableExtra; older releases use the untyped one.
            Icon shortcutIcon = (Build.VERSION.SDK_INT >= 33) ? intent.getParcelableExtra("shortcutIcon", Icon.class) : intent.getParcelableExtra("shortcutIcon");
            ButtonItem buttonToAdd = (Build.VERSION.SDK_INT >= 33) ? intent.getParcelableExtra("buttonItem", ButtonItem.class) : intent.getParcelableExtra("buttonItem");
            // A missing shortcutName throws NullPointerException; below API 26 no shortcut is made
            // and only the notification is refreshed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createHomeShortcut(Objects.requireNonNull(shortcutName), shortcutIcon, buttonToAdd);
            else requestNotificationUpdate();
        }
        else if (ACTION_SHORTCUT_PINNED.equalsIgnoreCase(action)) {
            ButtonMasterUtils.showShortToast(this, getString(R.string.lec_msg_add_shortcut_to_home_success));
            requestNotificationUpdate();
        }
        else if (ACTION_TURN_OFF_KEEP_SCREEN_ON.equalsIgnoreCase(action)) {
            if (mainHandler != null) mainHandler.removeMessages(MSG_UPDATE_NOTIFICATION);
            // Permission check 20 must pass before the screen timeout can be written; otherwise
            // the requester activity opens, which needs NEW_TASK because it starts from a service.
            if (ActivityFunctionPermissionRequester.needsPermission(20)) {
                Intent permissionIntent = ActivityFunctionPermissionRequester.createIntentWithButton(ButtonMasterUtils.appContext, 20, getString(R.string.lec_nv_button_finish), 1000);
                permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(permissionIntent);
            }
            else {
                try {
                    // SystemDefaultScreenOffTimeout holds the timeout to restore; -1 means none
                    // was saved.
                    int previousScreenOffTimeout = AppSettings.get().prefs.preferences.getInt("SystemDefaultScreenOffTimeout", -1);
                    if (previousScreenOffTimeout != -1) Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, previousScreenOffTimeout);
                    else Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000); //Set default 15 sec timeout, if unknown
                    NotificationManager m = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // The keep-screen-on notification is cancelled by its id, which is the string
                    // resource id.
                    m.cancel(R.string.lec_click_to_turn_off_feature);
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_keep_screen_on)));
                    // Menu UI listeners are told to refresh, and so is the app-wide foreground
                    // notification when the settings ask for it.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"));
                    if (AppGlobals.settings.shouldRefreshNotification()) ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
                } catch (Exception e) {
                    // Any failure, such as a SecurityException from Settings.System without
                    // write-settings access, is only logged.
                    Logger2.error("ServiceBackground", e.getMessage());
                }
            }
            requestNotificationUpdate(); //Return to the normal notification
        }
        else if (ACTION_SYSTEM_VOLUME_UP.equalsIgnoreCase(action)) {
            ButtonItem.systemVolumeUp();
        }
        else if (ACTION_SYSTEM_VOLUME_DOWN.equalsIgnoreCase(action)) {
            ButtonItem.systemVolumeDown();
        }
        // The service is sticky only where foreground mode is supported, so only then does the
        // system restart it with the null intent handled above.
        return ForegroundHelper.isForegroundSupported() ? START_STICKY : START_NOT_STICKY;
    }

    /**
     * Unregister receivers & cancel all pending tasks before destroying the service
     */
    @Override
    public final void onDestroy() {
        try {
            // The order matters: the local receiver goes first so no new actions arrive, then
            // queued messages and the background thread are dropped before the screen receiver and
            // sound player are released.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        if (noneUiHandler != null) {
            noneUiHandler.removeCallbacksAndMessages(null);
            noneUiHandler = null;
        }
        if (noneUiHandlerThread != null) {
            noneUiHandlerThread.quit();
            noneUiHandlerThread = null;
        }
        unregisterScreenReceiver();
        // Cleared so later static requests start the service instead of broadcasting to a receiver
        // that is gone.
        serviceCreated = false;
        super.onDestroy();
    }

    /**
     * With no positive SoundEffectDuration no stop timer exists, so soundStopRunnable is reposted
     * at once; with a positive duration the timer set in startFeedback is left as it is.
     */
    public final void startSoundEffect() {
        if (ScreenStateHolder.lockScreen().prefs.preferences.getInt("SoundEffectDuration", -1) <= 0) {
            mainHandler.removeCallbacks(soundStopRunnable);
            mainHandler.post(soundStopRunnable);
        }
    }


    /**
     * Starts one background HandlerThread and handler on first use; later calls reuse them until
     * onDestroy.
     */
    public final void sendNoneUiMessage(int what) {
        if (noneUiHandlerThread == null) {
            noneUiHandlerThread = new HandlerThread("ServiceBackground-NoneUIHandlerThread");
            noneUiHandlerThread.start();
            noneUiHandler = new FullscreenHandler(this, noneUiHandlerThread.getLooper());
        }
        // Removing first keeps at most one queued message of each kind.
        noneUiHandler.removeMessages(what);
        noneUiHandler.sendEmptyMessage(what);
    }

    /**
     * Put the service in the foreground with the current notification
     */
    public final void updateForegroundNotification(){
        // Only API 26+ goes foreground here; on older releases the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (foregroundNotification != null) {
                // On API 31+ starting the foreground from the background throws
                // ForegroundServiceStartNotAllowedException, which is handed to ForegroundHelper.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        startForegroundNotification(foregroundNotificationId, foregroundNotification);
                    } catch (ForegroundServiceStartNotAllowedException fssnae) {
                        ForegroundHelper.handleForegroundStartFailure(this);
                    }
                }
                else startForegroundNotification(foregroundNotificationId, foregroundNotification);
                return;
            }
            // Without a shared notification, a leftover notification id is cancelled before the
            // default notification is posted under the string resource id.
            if (lastNotificationId != -1) {
                ((NotificationManager)ButtonMasterUtils.appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(lastNotificationId);
                lastNotificationId = -1;
            }
            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    startForegroundNotification(R.string.lec_service_running_in_background, buildNotification(ButtonMasterUtils.getPremiumAppName()));
                } catch (ForegroundServiceStartNotAllowedException fssnae) {
                    ForegroundHelper.handleForegroundStartFailure(this);
                }
            }
            else startForegroundNotification(R.string.lec_service_running_in_background, buildNotification(ButtonMasterUtils.getPremiumAppName()));
        }
    }

    /**
     * Handler message codes; MSG_UPDATE_NOTIFICATION is the one requestNotificationUpdate merges.
     */
    private static final int MSG_SOUND_START = 100;
    private static final int MSG_UPDATE_NOTIFICATION = 10001;
    /**
     * Action strings shared by start commands and the local receiver.
     */
    private static final String ACTION_RESET_SERVICE = "com.obvania.buttonmasterpaid.ServiceBackground.action.RESET_SERVICE";
    private static final String ACTION_ENABLE_SERVICE = "com.obvania.buttonmasterpaid.ServiceBackground.action.ENABLE_SERVICE";
    private static final String ACTION_DISABLE_SERVICE = "com.obvania.buttonmasterpaid.ServiceBackground.action.DISABLE_SERVICE";
    private static final String ACTION_UPDATE_NOTIFICATION = "com.obvania.buttonmasterpaid.ServiceBackground.action.UPDATE_NOTIFICATION";
    private static final String ACTION_CREATE_HOME_BUTTON_O = "com.obvania.buttonmasterpaid.ServiceBackground.action.CREATE_HOME_BUTTON_O";
    private static final String ACTION_SHORTCUT_PINNED = "com.obvania.buttonmasterpaid.ServiceBackground.action.SHORTCUT_PINNED";
    private static final String ACTION_LOCK_SCREEN = "com.obvania.buttonmasterpaid.ServiceBackground.action.LOCK_SCREEN";
    private static final String ACTION_TURN_OFF_KEEP_SCREEN_ON = "com.obvania.buttonmasterpaid.ServiceBackground.action.TURN_OFF_KEEP_SCREEN_ON";
    private static final String ACTION_SYSTEM_VOLUME_UP = "com.obvania.buttonmasterpaid.ServiceBackground.action.SYSTEM_VOLUME_UP";
    private static final String ACTION_SYSTEM_VOLUME_DOWN = "com.obvania.buttonmasterpaid.ServiceBackground.action.SYSTEM_VOLUME_DOWN";
}
