package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * The accessibility service that locks the hardware buttons during a touch lock: while the lock
 * runs and "LockHardwareButtons" is on, every key event is consumed. "IsNormalStop" in
 * HardwareBtnAccServiceSettings tells the setup screen whether it last stopped on its own.
 */
public final class AccessibilityPermission extends BaseAccessibilityService {

    public static boolean isGranted() {
        return ButtonMasterUtils.appContext != null
                && AccessibilityCheckTask.isEnabled(ButtonMasterUtils.appContext, AccessibilityPermission.class.getName());
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        getSharedPreferences("HardwareBtnAccServiceSettings", 0).edit().putBoolean("IsNormalStop", false).apply();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        getSharedPreferences("HardwareBtnAccServiceSettings", 0).edit().putBoolean("IsNormalStop", true).apply();
        return super.onUnbind(intent);
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        return ServiceLockTouchScreen.isRunning && AppEnvironment.lockTouch().isTouchBlockLocked();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
