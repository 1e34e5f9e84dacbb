/*
 * Runs gesture detection from the proximity sensor, and for the call-related options also the
 * light sensor, screen brightness and power state. start reads every setting, registers the sensor
 * listener, receivers, a brightness observer and a call-state listener as the enabled options
 * require, and seeds three step lists. stop undoes each of these registrations. The listener,
 * receivers and tasks all share this object's public fields, such as the step lists, callState,
 * pending and the two handlers. The gesture cancel helpers need start to have run first, and
 * calling stop then start applies changed settings.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.obvania.buttonmaster.ui.MainApplication;

import java.util.ArrayList;
import java.util.Set;

public final class AirGestureController {
    private static final String TAG = "r15";
    /**
     * String set read from AirGestureScreenOnStopInApps; start loads it only when the screen-on
     * gesture and its stop-in-apps option are both on, and sets it to null otherwise.
     */
    public Set screenOnStopApps;
    /**
     * String set read from StopInAppsList; start loads it only when a call-related gesture and its
     * stop-in-apps option are both on, and sets it to null otherwise.
     */
    public Set stopInApps;
    public BrightnessObserver brightnessObserver;
    public GestureCallback listener;
    public WindowManager windowManager;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public PhoneStateCallback telephonyCallback;
    public Handler handler;
    public FullscreenHandler timeoutHandler;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public Sensor lightSensor;
    /**
     * Set only at the end of a start that obtained a SensorManager; stop does nothing while it is
     * false.
     */
    public boolean started;
    public boolean screenOffAllowed;
    public boolean stopInAppsEnabled;
    public String lastGesture = "";
    public String gestureBuffer = "";
    public String gestureLog = "";
    public boolean screenOffGestureEnabled = false;
    public boolean screenOnGestureEnabled = false;
    public boolean screenOffInCall = false;
    public boolean lockInCall = false;
    public boolean inCallGestureEnabled = false;
    public boolean callGestureEnabled = false;
    public boolean lightSensorEnabled = false;
    public boolean runningInCharging = true;
    public boolean runningInCall = false;
    /**
     * Stays true unless start reads the battery state, which only happens for call-related
     * gestures when RunningInCharging is off.
     */
    public boolean powerConnected = true;

    /**
     * Volatile so a value written by a call-state callback is seen by any thread that reads it; it
     * is 0 until a callback or getCallState sets it.
     */
    public volatile int callState = 0;

    /**
     * Expected steps, filled by resetSecondarySequence and consumed from the front by
     * popFirstGesture.
     */
    public final ArrayList inSequence = new ArrayList();
    /**
     * Filled by resetPrimarySequence with the same four steps as inSequence.
     */
    public final ArrayList outSequence = new ArrayList();
    /**
     * Two-step list filled by resetHoldSequence.
     */
    public final ArrayList holdSequence = new ArrayList();
    public final ArrayList gestureNames = new ArrayList();
    public float threshold = 150.0f;
    public boolean pending = false;
    /**
     * Each ControllerTask is told apart by its index. Keeping them in fields lets removeCallbacks
     * cancel the exact instance that was posted, which a newly built instance would not match.
     */
    public final ControllerTask delayedCheck = new ControllerTask(this, 0);
    public final LegacyPhoneStateListener phoneListener = new LegacyPhoneStateListener(this);
    public final ControllerReceiver screenReceiver = new ControllerReceiver(this, 0);
    public final GestureSensorListener sensorListener = new GestureSensorListener(this);
    public final ControllerReceiver powerReceiver = new ControllerReceiver(this, 1);
    public final ControllerTask pendingCheck = new ControllerTask(this, 1);
    public final ControllerTask screenOffTask = new ControllerTask(this, 2);
    public final ControllerTask inCallTask = new ControllerTask(this, 3);
    public final ControllerTask lockTask = new ControllerTask(this, 4);
    public final ControllerTask screenOnTask = new ControllerTask(this, 5);
    public final ControllerTask checkTask = new ControllerTask(this, 6);
    /**
     * Read once at construction, so ButtonMasterUtils.appContext must already be set when this
     * controller is created.
     */
    public final Context appContext = ButtonMasterUtils.appContext;

    /**
     * Removes and returns the head of the list. An empty list gives "UNKNOWN" instead of throwing,
     * so callers always get a string to compare.
     */
    public static String popFirstGesture(ArrayList list) {
        try {
            return (String) list.remove(0);
        } catch (IndexOutOfBoundsException e) {
            return "UNKNOWN";
        }
    }

    /**
     * Looks up the default proximity sensor through the application context and logs which of the
     * two lookups came back null.
     */
    public static boolean isProximitySensorAvailable() {
        SensorManager earlierSensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService(Context.SENSOR_SERVICE);

        if (earlierSensorManager == null) {
            Logger2.log(TAG, "sensorManager is null");
            return false;
        }

        if (earlierSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null) {
            Logger2.log(TAG, "proximitySensor is null");
            return false;
        }
        return true;
    }

    /**
     * Compares the foreground activity name ignoring case; a context whose application is not a
     * MainApplication always gives false.
     */
    public static boolean isAirGestureTestingForeground(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof MainApplication) {
            return "AirGestureTesting".equalsIgnoreCase(((MainApplication) applicationContext).getForegroundActName());
        }
        return false;
    }

    public final void scheduleScreenCheck(boolean isLocked, boolean forceRecheck) {
        boolean screenOffEnabled;
        // Always cancels any queued delayedCheck first, so repeated calls never leave more than
        // one queued.
        if (handler != null) {
            handler.removeCallbacks(delayedCheck);
        }
        if (isLocked) {
            screenOffEnabled = true;
        } else {
            screenOffEnabled = false;
        }
        // Locked with forceRecheck only raises pending and posts nothing. Locked without it posts
        // delayedCheck after 2000 ms, which is skipped when handler is null, as before start or
        // after stop. Not locked clears pending.
        if (screenOffEnabled) {
            if (forceRecheck) {
                pending = true;
            } else if (handler != null) {
                handler.postDelayed(delayedCheck, 2000L);
            }
        } else {
            pending = false;
        }
    }

    /**
     * A missing window manager or display counts as on, so callers lean toward the screen-on path
     * when the state is unknown.
     */
    public final boolean isDisplayOn() {
        if (windowManager == null) {
            return true;
        }
        Display display = windowManager.getDefaultDisplay();
        return display == null || display.getState() == Display.STATE_ON;
    }

    /**
     * Refills outSequence with IN, OUT, IN, HOLD, clears lastGesture and puts the listener back in
     * mode 0 when one is attached.
     */
    public final void resetPrimarySequence() {
        ArrayList arrayList = outSequence;
        arrayList.clear();
        arrayList.add("IN");
        arrayList.add("OUT");
        arrayList.add("IN");
        arrayList.add("HOLD");
        lastGesture = "";
        if (listener != null) {
            listener.setMode(0);
        }
    }

    public final void resetSecondarySequence() {
        ArrayList arrayList = inSequence;
        arrayList.clear();
        arrayList.add("IN");
        arrayList.add("OUT");
        arrayList.add("IN");
        arrayList.add("HOLD");
        lastGesture = "";
        if (listener != null) {
            listener.setMode(0);
        }
    }

    /**
     * Unlike the other two resets, this leaves the listener's mode unchanged.
     */
    public final void resetHoldSequence() {
        ArrayList arrayList = holdSequence;
        arrayList.clear();
        arrayList.add("IN");
        arrayList.add("HOLD");
        lastGesture = "";
    }

    /**
     * Calling start while already started runs stop first, so registrations are never doubled and
     * every setting is read again.
     */
    public final void start() {
        if (started) {
            stop();
        }
        windowManager = (WindowManager) ButtonMasterUtils.appContext.getSystemService(Context.WINDOW_SERVICE);
        this.powerManager = (PowerManager) ButtonMasterUtils.appContext.getSystemService(Context.POWER_SERVICE);
        sensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService(Context.SENSOR_SERVICE);
        // Without a SensorManager it returns before anything is registered and leaves started
        // false.
        if (sensorManager == null) {
            return;
        }
        screenOffGestureEnabled = AppGlobals.settings.isAirGestureScreenOffEnabled();
        screenOnGestureEnabled = AppGlobals.settings.isAirGestureScreenOnEnabled();
        screenOffInCall = AppSettings.airGesture().settings.preferences.getBoolean("ScreenOffInCallState", true);
        lockInCall = AppSettings.airGesture().settings.preferences.getBoolean("LockInCallState", true);
        screenOffAllowed = AppSettings.airGesture().isScreenOnStopInAppsEnabled();
        inCallGestureEnabled = AppGlobals.settings.isFlipCoverCloseEnabled();
        callGestureEnabled = AppGlobals.settings.isFlipCoverOpenEnabled();
        lightSensorEnabled = AppSettings.flipCover().settings.preferences.getBoolean("LightSensor", true);
        runningInCharging = AppSettings.flipCover().settings.preferences.getBoolean("RunningInCharging", false);
        runningInCall = AppSettings.flipCover().settings.preferences.getBoolean("RunningInCall", true);
        stopInAppsEnabled = AppSettings.flipCover().isStopInAppsEnabled();
        // Both the screen-on gesture and its stop-in-apps option must be on for the list to be
        // read.
        if (screenOnGestureEnabled && screenOffAllowed) {
            screenOnStopApps = AppSettings.airGesture().settings.preferences.getStringSet("AirGestureScreenOnStopInApps", null);
        } else {
            screenOnStopApps = null;
        }
        if (!callGestureEnabled && !inCallGestureEnabled) {
            stopInApps = null;
        } else if (stopInAppsEnabled) {
            stopInApps = AppSettings.flipCover().settings.preferences.getStringSet("StopInAppsList", null);
        } else {
            stopInApps = null;
        }
        // With no gesture option on, no sensor, receiver or call listener is registered, but the
        // handlers are still created and started still becomes true.
        if ((screenOffGestureEnabled || screenOnGestureEnabled) || (callGestureEnabled || inCallGestureEnabled)) {
            if ((callGestureEnabled || inCallGestureEnabled)) {
                if (!runningInCharging) {
                    // Drops any earlier powerReceiver registration first; the exception thrown
                    // when it was not registered is ignored.
                    try {
                        appContext.unregisterReceiver(powerReceiver);
                    } catch (Exception e) {
                    }
                    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // Passing a null receiver registers nothing and only returns the current
                    // sticky ACTION_BATTERY_CHANGED intent.
                    Intent stickyBatteryIntent = ButtonMasterUtils.appContext.registerReceiver(null, filter);
                    if (stickyBatteryIntent != null) {
                        // The flag is true only when EXTRA_STATUS equals
                        // BATTERY_STATUS_DISCHARGING; a missing extra reads as -1 and gives false.
                        powerConnected = stickyBatteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_DISCHARGING;
                    } else {
                        powerConnected = true;
                    }
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                    intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                    ContextCompat.registerReceiver(appContext, powerReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                } else {
                    powerConnected = true;
                }
                // The light sensor is looked up only for call-related gestures with LightSensor
                // on. Otherwise lightSensor keeps its current value, which stop sets to null.
                if (lightSensorEnabled) {
                    this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                }
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            } else {
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
            if (proximitySensor != null) {
                // Rate 0 is SENSOR_DELAY_FASTEST.
                sensorManager.registerListener(sensorListener, proximitySensor, 0);
            }
            if (lightSensor != null) {
                ContentResolver resolver = appContext.getContentResolver();
                if (resolver != null) {
                    // One observer is created and then reused across restarts. It also watches
                    // descendant URIs of screen_brightness.
                    if (brightnessObserver == null) {
                        brightnessObserver = new BrightnessObserver(this);
                    }
                    resolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, brightnessObserver);
                }
                // The handler is created here, ahead of the general creation below, because task 7
                // is posted right away to run on the main looper's thread.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                Handler localHandler = handler;
                if (localHandler != null) {
                    localHandler.post(new ControllerTask(this, 7));
                }
                // The light sensor uses SENSOR_DELAY_NORMAL, a slower rate than the proximity
                // sensor.
                sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            // All three step lists are reseeded and lastGesture is cleared on every start.
            resetSecondarySequence();
            resetPrimarySequence();
            resetHoldSequence();
            // The call-state listener is registered only when at least one of the three in-call
            // options is off. Otherwise callState is never updated and keeps its last value, which
            // is 0 on a new object.
            if (!screenOffInCall || !lockInCall || !runningInCall) {
                TelephonyManager phoneManager = (TelephonyManager) ButtonMasterUtils.appContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (phoneManager != null) {
                    // API 31 and later use a TelephonyCallback on the main executor. Older
                    // releases read the current state at once and then use PhoneStateListener. A
                    // SecurityException, for example from a missing phone-state permission, is
                    // logged and start continues.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (telephonyCallback == null) {
                            telephonyCallback = new PhoneStateCallback(this);
                        }
                        try {
                            phoneManager.registerTelephonyCallback(appContext.getMainExecutor(), telephonyCallback);
                        } catch (SecurityException e) {
                            Logger2.log(TAG, e.getMessage());
                        }
                    } else {
                        try {
                            callState = phoneManager.getCallState();
                            phoneManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                        } catch (SecurityException e) {
                            Logger2.log(TAG, e.getMessage());
                        }
                    }
                }
            }
        }
        // stop tests the same condition before unregistering, so the two conditions must always be
        // changed together.
        if ((callGestureEnabled || inCallGestureEnabled) && lightSensorEnabled) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                ContextCompat.registerReceiver(appContext, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                IntentFactory.logException(e, new StringBuilder("start "), TAG);
            }
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // timeoutHandler is created only here, and the cancelGesture methods use it without a null
        // check.
        if (timeoutHandler == null) {
            timeoutHandler = new FullscreenHandler(this);
        }
        started = true;
    }

    public final void stop() {
        Context context = appContext;
        if (started) {
            // Queued messages and callbacks are removed before the handlers are dropped, so no
            // delayed task runs against a controller that has been torn down.
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
            listener = null;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            // Unregistered without any condition; the error raised when start never registered it
            // is swallowed.
            try {
                context.unregisterReceiver(powerReceiver);
            } catch (Exception e) {
            }
            if ((callGestureEnabled || inCallGestureEnabled) && lightSensorEnabled) {
                try {
                    context.unregisterReceiver(screenReceiver);
                } catch (Exception e) {
                }
            }
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                try {
                    // brightnessObserver may be null or not registered here, and either failure is
                    // swallowed. The observer object is kept for the next start.
                    resolver.unregisterContentObserver(brightnessObserver);
                } catch (Exception e) {
                }
            }
            if (this.sensorManager != null) {
                if (proximitySensor != null) {
                    sensorManager.unregisterListener(sensorListener, proximitySensor);
                    proximitySensor = null;
                }
                if (lightSensor != null) {
                    sensorManager.unregisterListener(sensorListener, lightSensor);
                    lightSensor = null;
                }
                // Set to null so the next start fetches it again.
                sensorManager = null;
            }
            // The wake lock is acquired elsewhere. It is released only if still held, and a
            // RuntimeException from the release is logged instead of thrown.
            if (this.wakeLock != null) {
                try {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                } catch (RuntimeException e) {
                    StringBuilder message = new StringBuilder("stop: Error releasing WakeLock - ");
                    message.append(e.getMessage());
                    Logger2.log(TAG, message.toString());
                }
                wakeLock = null;
            }
            windowManager = null;
            powerManager = null;
            TelephonyManager phoneManager = (TelephonyManager) ButtonMasterUtils.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneManager != null) {
                // Mirrors the API split in start; on 31 and later only a callback that start
                // created is unregistered.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (telephonyCallback != null) {
                        phoneManager.unregisterTelephonyCallback(telephonyCallback);
                        telephonyCallback = null;
                    }
                } else {
                    try {
                        phoneManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                    } catch (SecurityException e) {
                        Logger2.log(TAG, e.getMessage());
                    }
                }
            }
            started = false;
        }
    }

    /**
     * Removes queued message 1 from timeoutHandler. It is only valid between start and stop,
     * because stop sets that handler to null.
     */
    public final void cancelGestureTimeout() {
        timeoutHandler.removeMessages(1);
    }

    /**
     * Removes queued message 0, with the same start-to-stop limit as cancelGestureTimeout.
     */
    public final void cancelGestureDelay() {
        timeoutHandler.removeMessages(0);
    }

    /**
     * Checks for a null handler, so calling it after stop does nothing.
     */
    public final void cancelScreenOffTask() {
        if (handler != null) {
            handler.removeCallbacks(screenOffTask);
        }
    }

    public final void cancelPendingCheck() {
        if (handler != null) {
            handler.removeCallbacks(pendingCheck);
        }
    }

}
