/*
 * Keeps two static flags that let other code ask about this accessibility service: isRunning from
 * onCreate to onDestroy, and enabled from onServiceConnected to onDestroy. On API 26 and above,
 * onServiceConnected registers the button callback and onDestroy removes it. Accessibility events
 * and interrupts are ignored.
 */
package com.obvania.buttonmaster.service;

import android.accessibilityservice.AccessibilityButtonController;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import unnamed.AccessibilityButtonClickListener;
import unnamed.AccessibilityCheckTask;
import unnamed.BaseAccessibilityService;
import unnamed.ButtonMasterUtils;

/**
 * The accessibility service behind the system's accessibility button (API 26+): a click on the
 * button runs the action set on the accessibility-button screen (AccessibilityButtonClickListener).
 * Its configuration is @xml/accessibility_button_config.
 */
public final class ServiceAccBtn extends BaseAccessibilityService {
    /** The service is connected and its button callback registered. */
    public static volatile boolean enabled;
    public static volatile boolean isRunning;

    public AccessibilityButtonController accessibilityButtonController;
    public AccessibilityButtonClickListener buttonCallback;

    public static boolean isRunning() {
        return isRunning;
    }

    public static boolean isEnabled() {
        // True only when the system setting lists the service and it has connected; a service
        // switched on but not yet connected gives false.
        return isServiceEnabled() && enabled;
    }

    /** On in the system's accessibility settings. */
    public static boolean isServiceEnabled() {
        // False while ButtonMasterUtils.appContext is null.
        return ButtonMasterUtils.appContext != null
                && AccessibilityCheckTask.isEnabled(ButtonMasterUtils.appContext, ServiceAccBtn.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Below API 26 there is no accessibility button controller, so nothing is registered, yet
        // enabled still becomes true.
        if (Build.VERSION.SDK_INT >= 26) {
            accessibilityButtonController = getAccessibilityButtonController();
            buttonCallback = new AccessibilityButtonClickListener(this);
            accessibilityButtonController.registerAccessibilityButtonCallback(buttonCallback);
        }
        enabled = true;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Both are null when the service never connected or ran below API 26, leaving nothing to
        // unregister.
        if (accessibilityButtonController != null && buttonCallback != null) {
            accessibilityButtonController.unregisterAccessibilityButtonCallback(buttonCallback);
        }
        enabled = false;
        isRunning = false;
        super.onDestroy();
    }
}
