/*
 * Runs the app's accessibility service, which turns intents from other parts of the app into
 * system global actions, swipe gestures, magnification, screenshots and floating-button sessions,
 * and which watches window and key events. Callers use the static helpers to send an explicit
 * intent to this service; onStartCommand stores the secondActionDelayed extra in a field and hands
 * the intent to handleAction, which switches on the action string. onAccessibilityEvent reports
 * full-screen foreground windows to a FullscreenHandler through delayed messages, and onKeyEvent
 * turns volume and mapped key presses into delayed handler messages. Static fields such as
 * instance, magnifierOn and serviceRunning expose state to the rest of the app and are written in
 * onCreate, handleAction and onDestroy.
 */
package com.obvania.buttonmaster.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.accessibilityservice.MagnificationConfig;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CatPrefsLazyHolder;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.AccessibilityIntentHandler;
import unnamed.ButtonMasterUtils;
import unnamed.AccessibilityUtils;
import unnamed.SettingsStore;
import unnamed.ErrorReportJob;
import unnamed.MainSuspendAction;
import unnamed.FileWatcher;
import unnamed.NotificationBuilder;
import unnamed.FloatingButtonUtils;
import unnamed.ToastHelper;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AccessibilityChecker;
import unnamed.LicenseCheck;
import unnamed.RetryRunnable;
import unnamed.ActionErrors;
import unnamed.SuspendFunction2;
import unnamed.NullChecks;
import unnamed.CountdownTimer;
import unnamed.CountdownOverlay;
import unnamed.CoroutineLauncher;
import unnamed.TaskAdapter;
import unnamed.AppGlobals;
import unnamed.FullscreenHandler;
import unnamed.AppEnvironment;
import unnamed.DelayedAction;
import unnamed.PollTask;
import unnamed.ResourceChangeObserver;
import unnamed.ButtonCoroutine;
import unnamed.AppScope;
import unnamed.LazyValue;
import unnamed.CoroutineTaskLambda;
import unnamed.ActionArgs;
import kotlinx.coroutines.Job;
import unnamed.FloatingButtonSession;
import unnamed.AppSettings;
import unnamed.BaseAccessibilityService;
import unnamed.FileChangeListener;
import unnamed.KeyCoroutine;
import unnamed.KeyEventHandler;
import unnamed.MagnificationListener;
import unnamed.PremiumStateRepository;
import unnamed.ScreenshotObserver;
import unnamed.ErrorLogger;

public final class ServiceAppAccessibility extends BaseAccessibilityService {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between those two
     * callbacks.
     */
    public static ServiceAppAccessibility instance;
    public static int magnifierCount;
    /**
     * True after handleAction has turned magnification on; the reset branch of handleAction and
     * onDestroy set it back to false.
     */
    public static boolean magnifierOn;
    /**
     * When set, onDestroy clears it, zeroes magnifierCount and passes lastPackageName to
     * AccessibilityChecker.clearServiceState.
     */
    public static boolean magnifierPending;
    public static boolean overlayVisible;
    /**
     * True from onCreate until the last step of onDestroy.
     */
    public static boolean serviceRunning;

    public boolean connected;
    public FullscreenHandler eventHandler;
    /**
     * handleAction, loadInputMethodPackages and onServiceConnected reset it to an empty string;
     * onAccessibilityEvent compares the new foreground package against it and only schedules
     * handler messages when the two differ.
     */
    public String lastPackageName;
    /**
     * Built in onServiceConnected only when a premium-state repository is available; while it is
     * null, onKeyEvent passes every key to the superclass.
     */
    public KeyEventHandler keyEventHandler;
    /**
     * Only one countdown runs at a time: the SCREENSHOT branch cancels the old one before
     * replacing it, and onDestroy cancels and clears it.
     */
    public CountdownOverlay screenshotCountdown;
    public ScreenshotObserver screenshotObserver;
    /**
     * Copied from each start intent's extra in onStartCommand before handleAction runs; the HOME,
     * BACK and RETURN_HOME_LOCK branches read this field, not the intent, to choose a 100 ms or 0
     * ms delay.
     */
    public boolean secondActionDelayed;

    /**
     * Package names of installed input methods, rebuilt by loadInputMethodPackages and read by
     * onAccessibilityEvent to recognise keyboard windows.
     */
    public final ArrayList<String> inputMethodPackages = new ArrayList<>();

    public static volatile Boolean cachedPremiumState;
    /**
     * takeScreenshot sends nothing while this is true.
     */
    public static final AtomicBoolean screenshotInProgress = new AtomicBoolean(false);
    public static final AtomicBoolean pendingAction = new AtomicBoolean(false);

    /**
     * Fetched on the first TOGGLE_MAGNIFIER intent, with a listener attached at that moment only;
     * onDestroy resets it and sets it back to null so the next service instance fetches it again.
     */
    public AccessibilityService.MagnificationController magnificationController;

    /**
     * Holds the current floating-button session; the stop action, onConfigurationChanged and
     * onDestroy read its session field.
     */
    public AccessibilityIntentHandler floatingButtons;

    public ServiceAppAccessibility() {
        if (ButtonMasterUtils.appContext == null && getBaseContext() != null) {
            Context context = getApplicationContext();
            if (context != null) {
                ButtonMasterUtils.appContext = context;
            }
        }
    }

    /**
     * Dispatches one straight 400 ms vertical stroke at the horizontal centre of the screen, from
     * the lower to the upper part; portrait uses 70% to 30% of the height and landscape 75% to
     * 25%. Example: on 1080x2400 portrait the stroke runs from (540, 1680) to (540, 720); on
     * 2400x1080 landscape from (1200, 810) to (1200, 270). A refused dispatch shows the swipe-up
     * error.
     */
    public static void swipeUp(ServiceAppAccessibility service) {
        int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        float startX;
        float startY;
        float endY;
        // Width less than height is treated as portrait; a square display takes the landscape
        // fractions.
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.5f;
            startY = screenHeight * 0.7f;
            endY = screenHeight * 0.3f;
        } else {
            startX = screenWidth * 0.5f;
            startY = screenHeight * 0.75f;
            endY = screenHeight * 0.25f;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX, endY);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        // The stroke starts immediately (0 ms offset) and lasts 400 ms; dispatchGesture returns
        // false when the system refuses the gesture, and with no callback passed, completion or
        // cancellation is not observed.
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, 400L));
        if (!service.dispatchGesture(builder.build(), null, null)) {
            ActionErrors.showError(service, R.string.lec_action_swipe_up);
        }
    }

    /**
     * Horizontal 400 ms stroke along the vertical centre, left to right: 25% to 75% of the width
     * in portrait, 30% to 70% in landscape. Example: on 1080x2400 it runs from (270, 1200) to
     * (810, 1200).
     */
    public static void swipeRight(ServiceAppAccessibility service) {
        int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        float startX;
        float startY;
        float endX;
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.25f;
            startY = screenHeight * 0.5f;
            endX = screenWidth * 0.75f;
        } else {
            startX = screenWidth * 0.3f;
            startY = screenHeight * 0.5f;
            endX = screenWidth * 0.7f;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, startY);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, 400L));
        if (!service.dispatchGesture(builder.build(), null, null)) {
            ActionErrors.showError(service, R.string.lec_action_swipe_right);
        }
    }

    /**
     * Mirror of swipeUp: portrait goes from 30% to 70% of the height and landscape from 25% to
     * 75%, so on 1080x2400 the stroke runs from (540, 720) to (540, 1680).
     */
    public static void swipeDown(ServiceAppAccessibility service) {
        int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        float startX;
        float startY;
        float endY;
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.5f;
            startY = screenHeight * 0.3f;
            endY = screenHeight * 0.7f;
        } else {
            startX = screenWidth * 0.5f;
            startY = screenHeight * 0.25f;
            endY = screenHeight * 0.75f;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX, endY);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, 400L));
        if (!service.dispatchGesture(builder.build(), null, null)) {
            ActionErrors.showError(service, R.string.lec_action_swipe_down);
        }
    }

    /**
     * Mirror of swipeRight: 75% to 25% of the width in portrait and 70% to 30% in landscape, for
     * example (810, 1200) to (270, 1200) on 1080x2400.
     */
    public static void swipeLeft(ServiceAppAccessibility service) {
        int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        float startX;
        float startY;
        float endX;
        if (screenWidth < screenHeight) {
            startX = screenWidth * 0.75f;
            startY = screenHeight * 0.5f;
            endX = screenWidth * 0.25f;
        } else {
            startX = screenWidth * 0.7f;
            startY = screenHeight * 0.5f;
            endX = screenWidth * 0.3f;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, startY);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, 400L));
        if (!service.dispatchGesture(builder.build(), null, null)) {
            ActionErrors.showError(service, R.string.lec_action_swipe_left);
        }
    }

    /**
     * Sends the BACK action to the service together with the delay flag; the action itself runs
     * later in handleAction, which first calls ToastHelper.cancelToast on the toast shown here.
     */
    public static final void sendBack(Context context, boolean secondActionDelayed) {
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.putExtra("secondActionDelayed", secondActionDelayed);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.BACK");
        context.startService(intent);
        ToastHelper.showToast(context.getString(R.string.lec_key_back));
    }

    /**
     * Same path as sendBack but for the HOME action; passing false makes handleAction post the
     * home step with no delay.
     */
    public static final void sendHome(Context context, boolean secondActionDelayed) {
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.putExtra("secondActionDelayed", secondActionDelayed);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.HOME");
        context.startService(intent);
        ToastHelper.showToast(context.getString(R.string.lec_home_screen));
    }

    /**
     * Wraps the target under Intent.EXTRA_INTENT; handleAction starts it only if it resolves to
     * one of three activities of this app.
     */
    public static final void launchActivity(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ServiceAppAccessibility.class);
        serviceIntent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.LAUNCH_ACTIVITY");
        serviceIntent.putExtra("android.intent.extra.INTENT", intent);
        context.startService(serviceIntent);
        ToastHelper.showToast("");
    }

    public static final void openQuickSettings(Context context) {
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.OPEN_QUICK_SETTINGS");
        context.startService(intent);
        ToastHelper.showToast(context.getString(R.string.lec_show_system_quick_settings_list));
    }

    public static final void sendRecents(Context context) {
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.RECENTS");
        context.startService(intent);
        ToastHelper.showToast(context.getString(R.string.lec_key_recent_apps));
    }

    /**
     * Returns without sending anything or showing a toast while screenshotInProgress is set, so
     * repeated requests during a capture are dropped.
     */
    public static final void takeScreenshot(Context context) {
        if (screenshotInProgress.get()) {
            return;
        }
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SCREENSHOT");
        context.startService(intent);
        String toastMsg = context.getString(R.string.lec_title_screenshot);
        ToastHelper.showToast(toastMsg);
    }

    /**
     * Always sends forceOff false, so handleAction toggles: it turns magnification on when it is
     * off and resets it when it is on.
     */
    public static final void toggleMagnifier(Context context) {
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.TOGGLE_MAGNIFIER");
        intent.putExtra("forceOff", false);
        context.startService(intent);
        String toastMsg = context.getString(R.string.lec_action_magnifier_short);
        ToastHelper.showToast(toastMsg);
    }

    public static final boolean isServiceReady() {
        return AccessibilityChecker.isServiceEnabled(false);
    }

    public static final boolean isMagnifierOn() {
        return magnifierOn;
    }

    /**
     * Once the base context is attached, stores the application context in
     * ButtonMasterUtils.appContext if nothing has set it yet; loadInputMethodPackages and other
     * helpers read that shared field.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        if (ButtonMasterUtils.appContext == null && getBaseContext() != null) {
            Context context = getApplicationContext();
            if (context != null) {
                ButtonMasterUtils.appContext = context;
            }
        }
    }

    /**
     * Enables window events for all packages and then rebuilds the list of input-method packages.
     * The early return when window-state events are already on makes repeat calls do nothing, so
     * the list is only rebuilt after STOP_WINDOW_STATE_CHANGE or onServiceConnected has cleared
     * that bit. A null service info also returns at once.
     */
    public final void loadInputMethodPackages() {
        AccessibilityServiceInfo serviceInfo = getServiceInfo();
        if (serviceInfo == null || (serviceInfo.eventTypes & AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) > 0) {
            return;
        }
        lastPackageName = "";
        // Both window event types are OR-ed in together, since onAccessibilityEvent handles each
        // of them.
        serviceInfo.eventTypes |= AccessibilityEvent.TYPE_WINDOWS_CHANGED | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        // A null packageNames makes the service receive events from every package rather than a
        // filtered set.
        serviceInfo.packageNames = null;
        setServiceInfo(serviceInfo);
        // Uses the shared application context, so ButtonMasterUtils.appContext must already be set
        // when this runs.
        Object inputMethodManager = ButtonMasterUtils.appContext.getSystemService("input_method");

        InputMethodManager manager = (InputMethodManager) inputMethodManager;
        // Cleared before the refill so uninstalled keyboards drop out and repeated calls do not
        // add duplicates.
        inputMethodPackages.clear();
        List<InputMethodInfo> inputMethodList = manager.getInputMethodList();

        for (InputMethodInfo inputMethodInfo : inputMethodList) {
            String packageName = inputMethodInfo.getPackageName();
            inputMethodPackages.add(packageName);
        }
    }

    /**
     * Dispatches one start intent by its action string. Most system-action branches follow the
     * same three-way rule: if isSystemActionAvailable lists the action id, perform it and show the
     * error when performGlobalAction returns false; if the system action list is empty or
     * unreadable, show the action's error; otherwise show the not-supported long toast. Below API
     * 30 the first test is always true, so the action is always attempted. Unknown or empty
     * actions do nothing.
     */
    public final void handleAction(Intent intent) {
        // When the license state is flagged, roughly one call in ten (Math.random below 0.1)
        // returns without doing anything.
        if (LicenseCheck.instance.getState().isFlagged(this)) {
            if (Math.random() < 0.1d) {
                return;
            }
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Handler handler;
        switch (action) {
            // disableSelf needs API 24, so older devices ignore this action.
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.OFF_SERVICE":
                if (Build.VERSION.SDK_INT < 24) {
                    return;
                }
                disableSelf();
                return;
            case "com.obvania.buttonmasterpaidls":
                ToastHelper.cancelToast();
                // Both API branches make the same call; a false result from performGlobalAction
                // falls through to the lock-screen error.
                if (isSystemActionAvailable(8)) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        boolean result = performGlobalAction(8);
                        if (result) {
                            return;
                        }
                    } else {
                        boolean result = performGlobalAction(8);
                        if (result) {
                            return;
                        }
                    }
                    ActionErrors.showError(this, R.string.lec_lock_screen);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_lock_screen);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.HOME":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(2)) {
                    // 100 ms when the field is true, which is also what intents without the extra
                    // produce, because onStartCommand defaults the extra to true; 0 ms otherwise.
                    long delay = secondActionDelayed ? 100L : 0L;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 3), delay);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_home_screen);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.BACK":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(1)) {
                    long delay = secondActionDelayed ? 100L : 0L;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 5), delay);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_key_back);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.LAST_APP":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(3)) {
                    // Performs action id 3 at once and posts DelayedAction 6 to run 220 ms later;
                    // the result of the first call is not checked.
                    performGlobalAction(3);
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedAction(this, 6), 220);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_key_last_used_app);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.RECENTS":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(3)) {
                    if (performGlobalAction(3)) {
                        return;
                    }
                    ActionErrors.showError(this, R.string.lec_key_recent_apps);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_key_recent_apps);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.LAUNCH_ACTIVITY":
                ToastHelper.cancelToast();
                Intent parcelableExtra = null;
                // API 33 added the typed getParcelableExtra; older versions use the untyped form
                // and a cast. A missing extra ends the branch.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelableExtra = intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
                    if (parcelableExtra == null) {
                        return;
                    }
                } else {
                    parcelableExtra = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    if (parcelableExtra == null) {
                        return;
                    }
                }
                // resolveActivity returns null when no activity matches, so unresolvable intents
                // are dropped without a message.
                ComponentName componentName = parcelableExtra.resolveActivity(getPackageManager());
                if (componentName == null) {
                    return;
                }
                String packageName = componentName.getPackageName();
                String packageName2 = getPackageName();

                // Only activities of this app from the allowed list may be started.
                if (StringsKt.equals(packageName2, packageName, true)) {
                    // The class name is compared case-insensitively against three fixed names; any
                    // other class, an empty name or a different package ends the branch silently.
                    String className = componentName.getClassName();
                    if (!TextUtils.isEmpty(className)) {
                        if (className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityMenu") || className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityFakeScreenOff") || className.equalsIgnoreCase("com.obvania.buttonmaster.ui.ActivityPerformActionHelper")) {
                            try {
                                // An ActivityNotFoundException here gives the invalid-app toast
                                // instead of propagating.
                                startActivity(parcelableExtra);
                                return;
                            } catch (ActivityNotFoundException e) {
                                ButtonMasterUtils.showLongToastMessage(this, ButtonMasterUtils.getInvalidAppMessage());
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Re-enables window events and reloads input methods; loadInputMethodPackages does
            // nothing when window-state events are already on.
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.START_WINDOW_STATE_CHANGE":
                loadInputMethodPackages();
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ALL_APPS":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(14)) {
                    if (performGlobalAction(14)) {
                        return;
                    }
                    ActionErrors.showError(this, R.string.lec_all_apps);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_all_apps);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.OPEN_QUICK_SETTINGS":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(5)) {
                    if (performGlobalAction(5)) {
                        return;
                    }
                    ActionErrors.showError(this, R.string.lec_show_system_quick_settings_list);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_show_system_quick_settings_list);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.NOTIFICATION":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(4)) {
                    if (performGlobalAction(4)) {
                        return;
                    }
                    ActionErrors.showError(this, R.string.lec_show_system_notification_list);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_show_system_notification_list);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SPLIT_SCREEN":
                ToastHelper.cancelToast();
                // result2 stays false both when this action is missing while other actions exist
                // and when performGlobalAction fails, and both cases reach the fallback below.
                boolean result2 = false;
                if (isSystemActionAvailable(7)) {
                    result2 = performGlobalAction(7);
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_split_screen);
                    return;
                }
                if (!result2) {
                    // With the SplitScreenTipDlg preference true, which is also its value when
                    // unset, a RetryRunnable is posted after 100 ms and the recents fallback is
                    // skipped.
                    if (AppSettings.get().store.prefs.getBoolean("SplitScreenTipDlg", true)) {
                        final int requestCode = ActivityCustomDialog.requestCode;
                        new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this,2,"",0), 100);
                        return;
                    }
                    // Fallback when no tip is shown: action id 3 under the same three-way rule as
                    // the RECENTS branch.
                    if (isSystemActionAvailable(3)) {
                        if (performGlobalAction(3)) {
                            return;
                        }
                        ActionErrors.showError(this, R.string.lec_key_recent_apps);
                        return;
                    } else if (isSystemActionUnavailable()) {
                        ActionErrors.showError(this, R.string.lec_key_recent_apps);
                        return;
                    } else {
                        ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                        return;
                    }
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.START_KEY_EVENT_FILTER":
                AccessibilityServiceInfo serviceInfo = getServiceInfo();
                if (serviceInfo == null) {
                    return;
                }
                // FLAG_REQUEST_FILTER_KEY_EVENTS
                serviceInfo.flags |= 32;
                // Setting bit 32 in flags turns key filtering on so onKeyEvent receives key
                // events; the change only applies once the updated info is passed back through
                // setServiceInfo.
                setServiceInfo(serviceInfo);
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.STOP_KEY_EVENT_FILTER":
                AccessibilityServiceInfo serviceInfo2 = getServiceInfo();
                if (serviceInfo2 == null) {
                    return;
                }
                // -33 is the two's-complement value of ~32, so this clears only the key-filter bit
                // and keeps every other flag.
                serviceInfo2.flags &= -33;
                setServiceInfo(serviceInfo2);
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.STOP_WINDOW_STATE_CHANGE":
                // Clearing lastPackageName means the first full-screen window after events are
                // turned back on counts as a package change.
                lastPackageName = "";
                AccessibilityServiceInfo serviceInfo3 = getServiceInfo();
                if (serviceInfo3 != null) {
                    // Turns off both window event types so onAccessibilityEvent stops receiving
                    // them; loadInputMethodPackages checks the state-changed bit to decide whether
                    // to re-enable them.
                    serviceInfo3.eventTypes &= ~(AccessibilityEvent.TYPE_WINDOWS_CHANGED | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    serviceInfo3.packageNames = null;
                    setServiceInfo(serviceInfo3);
                    return;
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SHOW_POWER_MENU":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(6)) {
                    if (performGlobalAction(6)) {
                        return;
                    }
                    ActionErrors.showError(this, R.string.lec_power_off_phone_menu);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_power_off_phone_menu);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.CLOSE_SYSTEM_DIALOGS":
                ToastHelper.cancelToast();
                // Below API 31 this action does nothing and shows nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (isSystemActionAvailable(15)) {
                        if (performGlobalAction(15)) {
                            return;
                        }
                        ActionErrors.showError(this, R.string.lec_lock_sys_notification_list);
                        return;
                    } else if (isSystemActionUnavailable()) {
                        ActionErrors.showError(this, R.string.lec_lock_sys_notification_list);
                        return;
                    } else {
                        ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                        return;
                    }
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_UP":
                ToastHelper.cancelToast();
                // On API 24 and later a DelayedAction is posted to run 300 ms after the intent;
                // older versions ignore the action. The other three swipe actions follow the same
                // pattern with their own DelayedAction argument.
                if (Build.VERSION.SDK_INT >= 24) {
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedAction(this, 8), 300);
                    return;
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_RIGHT":
                ToastHelper.cancelToast();
                if (Build.VERSION.SDK_INT >= 24) {
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedAction(this, 10), 300);
                    return;
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_DOWN":
                ToastHelper.cancelToast();
                if (Build.VERSION.SDK_INT >= 24) {
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedAction(this, 7), 300);
                    return;
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_LEFT":
                ToastHelper.cancelToast();
                if (Build.VERSION.SDK_INT >= 24) {
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedAction(this, 9), 300);
                    return;
                }
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.TOGGLE_MAGNIFIER":
                ToastHelper.cancelToast();
                // Magnification control needs API 24; older versions do nothing in this branch.
                if (Build.VERSION.SDK_INT >= 24) {
                    boolean forceOff = intent.getBooleanExtra("forceOff", false);
                    // The controller and its MagnificationListener are set up once per controller,
                    // so repeated toggles do not add more listeners.
                    if (magnificationController == null) {
                        magnificationController = getMagnificationController();
                        magnificationController.addListener(new MagnificationListener(this));
                    }
                    // Turns on only when it is off and forceOff is false; forceOff true or an
                    // active magnifier both lead to the reset branch, so forceOff can only turn it
                    // off.
                    if (!magnifierOn && !forceOff) {
                        // API 33 uses a MagnificationConfig with scale 1.5 and mode 2; older
                        // versions set scale 1.5 directly on the controller. Both calls animate.
                        if (Build.VERSION.SDK_INT >= 33) {
                            MagnificationConfig magnificationConfig = new MagnificationConfig.Builder()
                                    .setScale(1.5f)
                                    .setMode(2)
                                    .build();
                            magnificationController.setMagnificationConfig(magnificationConfig, true);
                        } else {
                            AccessibilityService.MagnificationController magnificationController2 = magnificationController;
                            magnificationController2.setScale(1.5f, true);
                        }
                        LazyValue catPref = CatPrefsLazyHolder.lazyStore;
                        // Counts down the stored Magnification value, which reads as 5 when unset,
                        // and never below 0: 5 becomes 4, 1 becomes 0, and 0 stays 0.
                        if (((SettingsStore) catPref.getValue()).prefs.getLong("Magnification", 5L) > 0) {
                            SettingsStore catPref2 = (SettingsStore) catPref.getValue();
                            long current = ((SettingsStore) catPref.getValue()).prefs.getLong("Magnification", 5L) - 1;
                            catPref2.put("Magnification", current);
                        }
                        Object notificationManager = getSystemService("notification");

                        NotificationManager manager = (NotificationManager) notificationManager;
                        // Notification channels exist from API 26; the channel is created only
                        // when the lookup returns null.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationChannel channel = manager.getNotificationChannel("channel_magnification");
                            if (channel == null) {
                                NotificationChannel notificationChannel2 = ButtonMasterUtils.createNotificationChannel(this, "channel_magnification");
                                manager.createNotificationChannel(notificationChannel2);
                            }
                        }
                        String string = getString(R.string.lec_service_running_in_background, getString(R.string.lec_action_magnifier_short));
                        String string2 = getString(R.string.lec_click_to_turn_off_feature, getString(R.string.lec_action_magnifier_short));

                        String contentTitle = string;
                        NotificationBuilder builder = new NotificationBuilder(this, "channel_magnification");
                        builder.setContentTitle(contentTitle);
                        String text = string2;
                        builder.setContentText(text);
                        builder.notification.icon = R.drawable.ic_notification_magnification;
                        builder.showWhen = false;
                        // Tapping the notification opens ActivityPerformActionHelper with
                        // offMagnification set to true; FLAG_UPDATE_CURRENT lets a repost replace
                        // the extras of an earlier PendingIntent with the same request code.
                        builder.setFlag(2, true);
                        builder.setAutoCancel(false);
                        int helperRequestCode = ActivityPerformActionHelper.requestCode;
                        Intent actionIntent = new Intent(this, ActivityPerformActionHelper.class);
                        actionIntent.putExtra("offMagnification", true);
                        // A service context needs NEW_TASK to start an activity.
                        actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The request code is a string resource id, which keeps this PendingIntent
                        // apart from others in the app.
                        builder.contentIntent = PendingIntent.getActivity(this, R.string.lec_click_to_turn_off_feature, actionIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        Notification notification = builder.build();
                        AccessibilityUtils.postNotification(this, notification);
                        // The notification id is a string resource id, and the cancel calls in the
                        // reset branch and in onDestroy use the same id; all three must stay in
                        // step.
                        manager.notify(R.string.lec_action_magnifier_short, notification);
                        magnifierOn = true;
                        // A local broadcast asks menu UI listeners to refresh after the state
                        // change; the reset branch sends the same one.
                        Intent menuIntent = new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(menuIntent);
                    } else {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // API 33 provides resetCurrentMagnification; older versions call
                            // reset. Both animate back to the normal scale.
                            magnificationController.resetCurrentMagnification(true);
                        } else {
                            magnificationController.reset(true);
                        }
                        Object notificationManager2 = getSystemService("notification");
                        NotificationManager manager2 = (NotificationManager) notificationManager2;
                        manager2.cancel(R.string.lec_action_magnifier_short);
                        magnifierOn = false;
                        Intent menuIntent2 = new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(menuIntent2);
                    }
                    // The foreground notification is refreshed only when AppGlobals reports
                    // active.
                    if (AppGlobals.instance.isActive()) {
                        ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
                        return;
                    }
                    return;
                }
                return;
            // Same delay rule as HOME, but it posts a different DelayedAction and uses its own
            // error string.
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.RETURN_HOME_LOCK":
                ToastHelper.cancelToast();
                if (isSystemActionAvailable(2)) {
                    long delay = secondActionDelayed ? 100L : 0L;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 4), delay);
                    return;
                } else if (isSystemActionUnavailable()) {
                    ActionErrors.showError(this, R.string.lec_return_home_when_lock);
                    return;
                } else {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                    return;
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SCREENSHOT":
                ToastHelper.cancelToast();
                // Needs API 28 and a listed action id 9; otherwise the starting flag is cleared
                // and the usual error or not-supported toast follows.
                if (Build.VERSION.SDK_INT >= 28 && isSystemActionAvailable(9)) {
                    AccessibilityChecker.setScreenshotStarting(true);
                    // Floating buttons are updated with false before the capture is started.
                    FloatingButtonUtils.updateAllFloatingButtons(this, false);
                    int screenshotDelay = AppEnvironment.get().getScreenshotDelay();
                    // A positive delay starts a CountdownOverlay that carries a TaskAdapter
                    // callback and shows the countdown when isShowCountdown is true; a delay of 0
                    // or less starts monitoring at once. Example: a delay of 3000 gives a 3000 ms
                    // countdown.
                    if (screenshotDelay > 0) {
                        CountdownTimer countdownTimer = screenshotCountdown;
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                        long delayMillis = (long) screenshotDelay;
                        boolean showCountdown2 = AppEnvironment.get().isShowCountdown();
                        String string = getString(R.string.lec_title_screenshot);
                        TaskAdapter callback = new TaskAdapter(27, this);
                        screenshotCountdown = new CountdownOverlay(this, delayMillis, callback, showCountdown2, string);
                        screenshotCountdown.start();
                        return;
                    }
                    startScreenshotMonitoring();
                    return;
                } else {
                    AccessibilityChecker.setScreenshotStarting(false);
                    if (isSystemActionUnavailable()) {
                        ActionErrors.showError(this, R.string.lec_title_screenshot);
                        return;
                    } else {
                        ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_system_action_not_support));
                        return;
                    }
                }
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS":
                // Launches a CoroutineTaskLambda with this intent in serviceScope; the work runs
                // asynchronously, so this branch returns before the buttons start.
                CoroutineTaskLambda coroutine = new CoroutineTaskLambda(this, intent, null, 17);
                CoroutineLauncher.launch(serviceScope, null, null, coroutine, 3);
                return;
            case "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ACTION_STOP_FLOATING_BUTTONS":
                // Stops and drops the session if there is one; floatingServiceActive ends false
                // even when floatingButtons is null.
                AccessibilityIntentHandler buttons = floatingButtons;
                if (buttons != null) {
                    FloatingButtonSession session = buttons.session;
                    if (session != null) {
                        session.stop();
                    }
                    buttons.session = null;
                    FloatingButtonUtils.floatingServiceActive = false;
                }
                FloatingButtonUtils.floatingServiceActive = false;
                return;
            default:
                return;
        }
    }

    /**
     * Returns true on API 30 and later when the system action list is empty or getSystemActions
     * throws, and false below API 30. handleAction uses it to tell a system that offers no actions
     * at all (error message) from one that lacks just the requested action (not-supported toast).
     */
    public final boolean isSystemActionUnavailable() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                List<AccessibilityNodeInfo.AccessibilityAction> systemActions = getSystemActions();
                if (systemActions.isEmpty()) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the foreground app when a full-screen window appears, debounced through
     * FullscreenHandler messages. Only the two window event types are handled; any other type does
     * nothing.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        boolean isFullscreenWindow = false;
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (!TextUtils.isEmpty(event.getPackageName())) {
                String packageName = event.getPackageName().toString();
                // A window counts as full screen when the event says so, when it belongs to one
                // listed package, or when an installed keyboard's package shows a class whose name
                // contains SoftInputWindow.
                if (event.isFullScreen()) {
                    isFullscreenWindow = true;
                } else {
                    if (StringsKt.equals(packageName, "com.amazon.avod.thirdpartyclient", true)) {
                        isFullscreenWindow = true;
                    } else {
                        // A soft input window of an installed keyboard counts as full screen.
                        String className = TextUtils.isEmpty(event.getClassName()) ? "" : String.valueOf(event.getClassName());
                        // The loop stops at the first keyboard package that matches, whether or
                        // not the class name matched.
                        for (String inputMethodPackage : inputMethodPackages) {
                            if (StringsKt.equals(packageName, inputMethodPackage, true)) {
                                if (!TextUtils.isEmpty(className) && StringsKt.contains(className, "SoftInputWindow", false)) {
                                    isFullscreenWindow = true;
                                }
                                break;
                            }
                        }
                    }
                }
                if (!isFullscreenWindow) {
                    return;
                }
                // Windows of this app count only when their class resolves as an activity;
                // getActivityInfo throws for dialogs, views and other non-activity classes, and
                // those events are ignored.
                if (StringsKt.equals(packageName, "com.obvania.buttonmasterpaid", true)) {
                    try {
                        ComponentName componentName = new ComponentName(event.getPackageName().toString(), String.valueOf(event.getClassName()));
                        getPackageManager().getActivityInfo(componentName, 0);
                    } catch (Exception e) {
                        return;
                    }
                }
                // System UI windows never change the reported package.
                boolean isSystemUi = StringsKt.equals(packageName, "com.android.systemui", true);
                if (isSystemUi) {
                    return;
                }
                // Repeats of the same package are ignored. This method only reads lastPackageName
                // and never writes it.
                if (!NullChecks.areEqual(packageName, lastPackageName)) {
                    ButtonMasterUtils.currentPackageName = packageName;
                    if (eventHandler == null) {
                        eventHandler = new FullscreenHandler(this);
                    }
                    Handler handler = eventHandler;
                    // Removing pending message 0 before sending a new one means only the last
                    // package in a burst is reported: switching to A and then to B 200 ms later
                    // delivers only B, 500 ms after B's event.
                    handler.removeMessages(0);
                    Message message = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("pkg_name", packageName);
                    message.setData(bundle);
                    handler.sendMessageDelayed(message, 500);
                    if (eventHandler == null) {
                        eventHandler = new FullscreenHandler(this);
                    }
                    Handler handler2 = eventHandler;
                    // Message 1 is rescheduled 250 ms after the latest window event, so two events
                    // 100 ms apart fire it once, 350 ms after the first.
                    handler2.removeMessages(1);
                    handler2.sendEmptyMessageDelayed(1, 250);
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (event.getEventType() == AccessibilityEvent.TYPE_WINDOWS_CHANGED) {
            // Window list changes only reschedule message 1, with the same 250 ms debounce as
            // above.
            if (eventHandler == null) {
                eventHandler = new FullscreenHandler(this);
            }
            Handler handler = eventHandler;
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 250);
        }
    }

    /**
     * Passes the new orientation to the active floating-button session; any exception from it is
     * swallowed so a rotation does not propagate an error out of this callback.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        try {
            AccessibilityIntentHandler buttons = this.floatingButtons;
            if (buttons != null) {
                FloatingButtonSession session = buttons.session;
                if (session != null) {
                    session.onOrientationChanged(orientation);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Publishes this instance and marks both floating-button flags false before any session is
     * started.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        serviceRunning = true;
        instance = this;
        FloatingButtonUtils.floatingServiceActive = false;
        FloatingButtonUtils.overlayActive = false;
    }

    /**
     * Tears down state in this order: static flags, the key handler's job and messages, the
     * screenshot countdown and observer, the event handler's messages, magnification with its
     * notification, and the floating-button session. Skipping a step leaves posted callbacks or
     * observers that would still run against this instance.
     */
    @Override
    public final void onDestroy() {
        if (magnifierPending) {
            magnifierPending = false;
            magnifierCount = 0;
            Context context = this;
            AccessibilityChecker.clearServiceState(context, lastPackageName);
        }
        instance = null;
        FloatingButtonUtils.floatingServiceActive = false;
        FloatingButtonUtils.overlayActive = false;
        super.onDestroy();
        // Cancels the key handler's coroutine job and removes all its messages, so a pending press
        // timer does not fire after the service is gone.
        KeyEventHandler keyHandler = keyEventHandler;
        if (keyHandler != null) {
            Job coroutineJob2 = keyHandler.job;
            if (coroutineJob2 != null) {
                coroutineJob2.cancel(null);
            }
            keyHandler.handler.removeCallbacksAndMessages(null);
        }
        if (screenshotCountdown != null) {
            CountdownOverlay countdown = screenshotCountdown;
            countdown.cancel();
            screenshotCountdown = null;
        }
        if (screenshotObserver != null) {
            ScreenshotObserver screenshotObserver2 = screenshotObserver;
            screenshotObserver2.stop();
        }
        if (eventHandler != null) {
            Handler handler = eventHandler;
            // removeCallbacksAndMessages(null) drops every pending message and runnable, including
            // the delayed messages 0 and 1 from onAccessibilityEvent and the DelayedAction posted
            // by startScreenshotMonitoring.
            handler.removeCallbacksAndMessages(null);
            eventHandler = null;
        }
        // onServiceConnected and openAccessibilitySetup pass false here; onDestroy passes true.
        AccessibilityChecker.setServiceEnabled(this, true);
        if (Build.VERSION.SDK_INT >= 24) {
            AccessibilityService.MagnificationController magnificationController2 = magnificationController;
            if (magnificationController2 != null) {
                // Resets without animation and cancels the magnifier notification by the same
                // resource id used when posting it.
                magnificationController2.reset(false);
                this.magnificationController = null;
                NotificationManager manager3 = (NotificationManager) getSystemService("notification");
                manager3.cancel(R.string.lec_action_magnifier_short);
                magnifierOn = false;
            }
        }
        AccessibilityIntentHandler buttons = this.floatingButtons;
        if (buttons != null) {
            FloatingButtonSession session = buttons.session;
            if (session != null) {
                // Same stop sequence as the ACTION_STOP_FLOATING_BUTTONS branch.
                session.stop();
            }
            buttons.session = null;
            FloatingButtonUtils.floatingServiceActive = false;
        }
        serviceRunning = false;
    }

    @Override
    public final void onInterrupt() {
    }

    /**
     * Handles volume keys and mapped keys only when a KeyEventHandler exists; returning true
     * consumes the event, and every other case goes to the superclass. Handler message 2 is a 400
     * ms timer and message 3 is delivered at 0 or 500 ms; both carry the key as their object, and
     * isTracking, shouldStart and isDoublePress decide which one is scheduled.
     */
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        KeyEventHandler handler = keyEventHandler;
        if (handler != null) {
            CoroutineScope scope = handler.provider;
            Handler uiHandler = handler.handler;
            int keyCode = event.getKeyCode();
            int action = event.getAction();

            switch (keyCode) {
                // Key code 24 is KeyEvent.KEYCODE_VOLUME_UP; with volumeUpEnabled false the event
                // falls through to the superclass. Action 0 is ACTION_DOWN and 1 is ACTION_UP.
                case 24:
                    if (handler.volumeUpEnabled) {
                        if (action == 0) {
                            // Not tracking id 34: if shouldStart allows, arm message 2 for 400 ms;
                            // otherwise send message 3 now. Either way the press is consumed.
                            if (!handler.isTracking(34)) {
                                if (handler.shouldStart(34)) {
                                    uiHandler.removeMessages(2);
                                    // Handler matches message objects by reference;
                                    // Integer.valueOf returns cached instances for -128 to 127, so
                                    // the boxed key code here matches the one used by hasMessages
                                    // and removeMessages later.
                                    Message message = uiHandler.obtainMessage(2, Integer.valueOf(keyCode));
                                    uiHandler.sendMessageDelayed(message, 400L);
                                    return true;
                                }
                                uiHandler.removeMessages(3);
                                Message message2 = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message2, 0L);
                                return true;
                            } else if (!uiHandler.hasMessages(3, Integer.valueOf(keyCode)) || !KeyEventHandler.isDoublePress(handler.lastReleaseTime)) {
                                // Tracking, and either no message 3 for this key is pending or
                                // isDoublePress rejects the time since the last release: re-arm
                                // message 2 if allowed and hold message 3 for 500 ms, which leaves
                                // a window for a following press to count as a second press.
                                if (handler.shouldStart(34)) {
                                    uiHandler.removeMessages(2);
                                    Message message2 = uiHandler.obtainMessage(2, Integer.valueOf(keyCode));
                                    uiHandler.sendMessageDelayed(message2, 400L);
                                }
                                uiHandler.removeMessages(3);
                                Message message3 = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message3, 500L);
                                return true;
                            } else {
                                // Second press inside that window: both pending messages are
                                // cancelled and, when longPressEnabled is true, a ButtonCoroutine
                                // with argument 6 runs in the handler's scope.
                                uiHandler.removeMessages(3);
                                uiHandler.removeMessages(2);
                                if (handler.longPressEnabled) {
                                    ButtonCoroutine buttonCoroutine = new ButtonCoroutine(handler, null, 6);
                                    CoroutineLauncher.launch(scope, null, null, buttonCoroutine, 3);
                                }
                                return true;
                            }
                        } else if (action == 1) {
                            // The release time feeds isDoublePress on the next down. If not
                            // tracking and message 2 is still pending, the key came up within 400
                            // ms, so message 3 is sent now instead; message 2 is always cancelled
                            // on release.
                            handler.lastReleaseTime = System.currentTimeMillis();
                            if (!handler.isTracking(34) && uiHandler.hasMessages(2, Integer.valueOf(keyCode))) {
                                uiHandler.removeMessages(3);
                                Message message = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message, 0L);
                            }
                            uiHandler.removeMessages(2);
                            return true;
                        } else {
                            // Any other action value is still consumed.
                            return true;
                        }
                    }
                    break;
                // Volume down, key code 25, follows the same logic as volume up, with tracking id
                // 35 and ButtonCoroutine argument 5.
                case 25:
                    if (handler.volumeDownEnabled) {
                        if (action == 0) {
                            if (!handler.isTracking(35)) {
                                if (handler.shouldStart(35)) {
                                    uiHandler.removeMessages(2);
                                    Message message = uiHandler.obtainMessage(2, Integer.valueOf(keyCode));
                                    uiHandler.sendMessageDelayed(message, 400L);
                                    return true;
                                }
                                uiHandler.removeMessages(3);
                                Message message2 = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message2, 0L);
                                return true;
                            } else if (!uiHandler.hasMessages(3, Integer.valueOf(keyCode)) || !KeyEventHandler.isDoublePress(handler.lastReleaseTime)) {
                                if (handler.shouldStart(35)) {
                                    uiHandler.removeMessages(2);
                                    Message message2 = uiHandler.obtainMessage(2, Integer.valueOf(keyCode));
                                    uiHandler.sendMessageDelayed(message2, 400L);
                                }
                                uiHandler.removeMessages(3);
                                Message message3 = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message3, 500L);
                                return true;
                            } else {
                                uiHandler.removeMessages(3);
                                uiHandler.removeMessages(2);
                                if (handler.longPressEnabled) {
                                    ButtonCoroutine buttonCoroutine = new ButtonCoroutine(handler, null, 5);
                                    CoroutineLauncher.launch(scope, null, null, buttonCoroutine, 3);
                                }
                                return true;
                            }
                        } else if (action == 1) {
                            handler.lastReleaseTime = System.currentTimeMillis();
                            if (!handler.isTracking(35) && uiHandler.hasMessages(2, Integer.valueOf(keyCode))) {
                                uiHandler.removeMessages(3);
                                Message message = uiHandler.obtainMessage(3, Integer.valueOf(keyCode));
                                uiHandler.sendMessageDelayed(message, 0L);
                            }
                            uiHandler.removeMessages(2);
                            return true;
                        } else {
                            return true;
                        }
                    }
                    break;
                default:
                    // While ActivityPhysicalBtnSettings.keyCodeMappingEnabled is true, each key
                    // release is broadcast locally with its key code, and the event is not
                    // consumed, so it still reaches the superclass.
                    if (ActivityPhysicalBtnSettings.keyCodeMappingEnabled) {
                        if (action == 1) {
                            Intent intent = new Intent();
                            intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.DETECT_PHYSICAL_BUTTON");
                            intent.putExtra("keyCode", keyCode);
                            LocalBroadcastManager.getInstance(handler.context).sendBroadcast(intent);
                        }
                    } else if (NullChecks.areEqual(handler.keyMap.get(keyCode), Boolean.TRUE)) {
                        // Otherwise only keys mapped to Boolean.TRUE in keyMap are handled; a
                        // missing entry or false leaves the key to the superclass. Adding 10000
                        // keeps tracking ids of mapped keys apart from 34 and 35: key code 79
                        // tracks as 10079.
                        int trackId = keyCode + 10000;
                        if (action == 0) {
                            if (!handler.isTracking(trackId)) {
                                if (handler.shouldStart(trackId)) {
                                    uiHandler.removeMessages(2);
                                    // Uses KeyEventHandler.key for the message object instead of
                                    // Integer.valueOf, and the same helper for every later lookup
                                    // of this key.
                                    Message message = uiHandler.obtainMessage(2, KeyEventHandler.key(keyCode));
                                    uiHandler.sendMessageDelayed(message, 400L);
                                    return true;
                                }
                                uiHandler.removeMessages(3);
                                Message message2 = uiHandler.obtainMessage(3, KeyEventHandler.key(keyCode));
                                uiHandler.sendMessageDelayed(message2, 0L);
                                return true;
                            } else if (!uiHandler.hasMessages(3, KeyEventHandler.key(keyCode)) || !KeyEventHandler.isDoublePress(handler.lastReleaseTime)) {
                                if (handler.shouldStart(trackId)) {
                                    uiHandler.removeMessages(2);
                                    Message message2 = uiHandler.obtainMessage(2, KeyEventHandler.key(keyCode));
                                    uiHandler.sendMessageDelayed(message2, 400L);
                                }
                                uiHandler.removeMessages(3);
                                Message message3 = uiHandler.obtainMessage(3, KeyEventHandler.key(keyCode));
                                uiHandler.sendMessageDelayed(message3, 500L);
                                return true;
                            } else {
                                uiHandler.removeMessages(3);
                                uiHandler.removeMessages(2);
                                if (handler.longPressEnabled) {
                                    // On a second press the KeyCoroutine gets both the raw key
                                    // code and the tracking id.
                                    KeyCoroutine keyCoroutine = new KeyCoroutine(handler, keyCode, trackId, null);
                                    CoroutineLauncher.launch(scope, null, null, keyCoroutine, 3);
                                }
                                return true;
                            }
                        } else if (action == 1) {
                            handler.lastReleaseTime = System.currentTimeMillis();
                            if (!handler.isTracking(trackId) && uiHandler.hasMessages(2, KeyEventHandler.key(keyCode))) {
                                uiHandler.removeMessages(3);
                                Message message = uiHandler.obtainMessage(3, KeyEventHandler.key(keyCode));
                                uiHandler.sendMessageDelayed(message, 0L);
                            }
                            uiHandler.removeMessages(2);
                            return true;
                        } else {
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.onKeyEvent(event);
    }

    /**
     * Sets up key handling, window events and two background jobs. keyEventHandler is created only
     * when the application is a MainApplication that supplies a repository; otherwise onKeyEvent
     * passes every key on.
     */
    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        connected = true;
        FloatingButtonUtils.overlayActive = false;
        if (getApplicationContext() instanceof MainApplication) {
            Context applicationContext = getApplicationContext();
            MainApplication mainApp = applicationContext instanceof MainApplication ? (MainApplication) applicationContext : null;
            PremiumStateRepository repository = null;
            if (mainApp != null) {
                repository = mainApp.providePremiumStateRepository();
            }
            if (repository != null) {
                keyEventHandler = new KeyEventHandler(this, repository, serviceScope);
            }
        }
        AccessibilityChecker.setServiceEnabled(this, false);
        // When AccessibilityChecker.isServiceRunning(false) is true, window events are enabled and
        // keyboards reloaded; otherwise both window event types are switched off, as in
        // STOP_WINDOW_STATE_CHANGE.
        if (AccessibilityChecker.isServiceRunning(false)) {
            loadInputMethodPackages();
        } else {
            lastPackageName = "";
            AccessibilityServiceInfo serviceInfo = getServiceInfo();
            if (serviceInfo != null) {
                serviceInfo.eventTypes &= ~(AccessibilityEvent.TYPE_WINDOWS_CHANGED | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                serviceInfo.packageNames = null;
                setServiceInfo(serviceInfo);
            }
        }
        int i = 2;
        CoroutineScope scope = serviceScope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainSuspendAction catLoader = new MainSuspendAction(i, null, 16);
        // Launches a MainSuspendAction in serviceScope with AppScope.context, then an
        // ErrorReportJob for this service; neither is awaited.
        CoroutineLauncher.launch(scope, AppScope.context, null, catLoader, 2);
        int k = 9;
        CoroutineLauncher.launch(serviceScope, null, null, new ErrorReportJob(this,null, k), 3);
    }

    /**
     * Every start intent goes through here. A null intent returns at once and leaves
     * secondActionDelayed as it was; otherwise the extra, true when absent, is stored before
     * handleAction reads it. Any exception from handleAction is caught here so it does not
     * propagate out of onStartCommand, and 1 is returned on every path.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        boolean secondDelayed;
        if (intent == null) {
            return 1;
        }
        secondDelayed = intent.getBooleanExtra("secondActionDelayed", true);
        secondActionDelayed = secondDelayed;
        try {
            handleAction(intent);
        } catch (Exception e) {
        }
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Below API 30 there is no system action list and this returns true for every id. From API 30
     * it returns true only when the list has an entry with this id; unlike
     * isSystemActionUnavailable it does not catch exceptions from getSystemActions, so they reach
     * the catch in onStartCommand.
     */
    public final boolean isSystemActionAvailable(int action) {
        if (Build.VERSION.SDK_INT >= 30) {
            List<AccessibilityNodeInfo.AccessibilityAction> systemActions = getSystemActions();
            for (AccessibilityNodeInfo.AccessibilityAction accessibilityAction : systemActions) {
                if (accessibilityAction.getId() == action) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Prepares screenshot detection after a capture is requested. With monitoring enabled it
     * restarts the ScreenshotObserver with a media-store observer, file watchers and a poll;
     * otherwise it posts DelayedAction 0 after 3500 ms plus the delay. In both cases DelayedAction
     * 1 runs on eventHandler after the delay, which is 1000 ms when AppEnvironment is enabled and
     * 0 otherwise.
     */
    public final void startScreenshotMonitoring() {
        AppEnvironment environment = AppEnvironment.get();
        long delay = environment.isEnabled() ? 1000L : 0L;
        AccessibilityChecker.setScreenshotStarting(true);
        AppEnvironment environment2 = AppEnvironment.get();
        if (environment2.isScreenshotMonitoringEnabled()) {
            // The observer is created once and reused; each call stops it and clears its running
            // flag before restarting it.
            if (screenshotObserver == null) {
                screenshotObserver = new ScreenshotObserver(this, serviceScope);
            }
            ScreenshotObserver observer = screenshotObserver;
            if (observer != null) {
                Handler handler = observer.handler;
                observer.stop();
                observer.running.set(false);
                // Start time is in whole seconds: a clock value of 12345678 ms is stored as 12345.
                observer.startTime = System.currentTimeMillis() / 1000;
                AppEnvironment environment3 = AppEnvironment.get();
                if (environment3.isMediaObserverEnabled()) {
                    // The old content observer is unregistered before a new one is made, so
                    // repeated calls keep only one registered by this path.
                    observer.unregisterObserver();
                    observer.mediaObserver = new ResourceChangeObserver(observer, handler, 2);
                    try {
                        ContentResolver contentResolver = observer.context.getContentResolver();
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ResourceChangeObserver contentObserver = observer.mediaObserver;
                        // notifyForDescendants is true, so changes under any row of the external
                        // images URI are reported; a registration failure is logged with tag tk5
                        // and directory watching still goes ahead.
                        contentResolver.registerContentObserver(uri, true, contentObserver);
                    } catch (Exception e) {
                        ErrorLogger.logError("Failed to register ContentObserver: ", e.getMessage(), "tk5");
                    }
                }
                SuspendFunction2 factory = observer.fileWatcherFactory;
                ActionArgs resolver = observer.dirResolver;
                // Each directory is resolved through dirResolver; when the path is a directory its
                // file count is recorded as the baseline and a watcher is created. listFiles
                // returns null on an I/O error, which counts as 0 files.
                File imagesDir = (File) resolver.invoke(observer.imagesDir);
                if (imagesDir.isDirectory()) {
                    File[] listFiles = imagesDir.listFiles();
                    observer.imagesCount = (long) (listFiles != null ? listFiles.length : 0);
                    FileWatcher file = (FileWatcher) factory.invoke(imagesDir, new FileChangeListener(observer, 0));
                    observer.imagesWatcher = file;
                }
                File screenshotsDir = (File) resolver.invoke(observer.screenshotsDir);
                if (screenshotsDir.isDirectory()) {
                    File[] listFiles2 = screenshotsDir.listFiles();
                    observer.screenshotsCount = (long) (listFiles2 != null ? listFiles2.length : 0);
                    FileWatcher file2 = (FileWatcher) factory.invoke(screenshotsDir, new FileChangeListener(observer, 1));
                    observer.screenshotsWatcher = file2;
                }
                // Watchers are started only after both directories are checked; a path that is not
                // a directory leaves its watcher field unassigned by this call.
                if (observer.imagesWatcher != null) {
                    FileWatcher file3 = observer.imagesWatcher;
                    file3.startWatching();
                }
                if (observer.screenshotsWatcher != null) {
                    FileWatcher file4 = observer.screenshotsWatcher;
                    file4.startWatching();
                }
                PollTask pollTask = observer.pollTask;
                // removeCallbacks before postDelayed keeps a single pending poll, which first runs
                // 5000 ms after this call.
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, 5000L);
            }
        } else {
            // Example: with AppEnvironment enabled the delay is 1000, so this runs 4500 ms after
            // the call; otherwise after 3500 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 0), 3500 + delay);
        }
        if (eventHandler == null) {
            eventHandler = new FullscreenHandler(this);
        }
        Handler handler2 = eventHandler;
        if (handler2 != null) {
            handler2.postDelayed(new DelayedAction(this, 1), delay);
        }
    }

    /**
     * Marks the service state with false through AccessibilityChecker and opens the accessibility
     * setup screen for this service's class name, passing the premium app name and the feature
     * that needs the service.
     */
    public final void openAccessibilitySetup(String featureName) {
        AccessibilityChecker.setServiceEnabled(this, false);
        String serviceName = ServiceAppAccessibility.class.getName();
        ActivityAccessibilitySetup.launchSetup(ButtonMasterUtils.appContext, 1, ButtonMasterUtils.getPremiumAppName(), serviceName, featureName);
    }

}
