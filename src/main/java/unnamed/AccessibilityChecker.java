package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

/**
 * The state of the app's accessibility service: whether the user enabled it in the system
 * settings, whether it runs, and the commands that have it refresh what it tracks.
 */
public final class AccessibilityChecker {

    private static volatile boolean bypassReady;

    /** The service is on in the system's accessibility settings. The flag is not read. */
    public static boolean isEnabled(boolean unused) {
        Context context = ButtonMasterUtils.appContext;
        if (context == null) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, ServiceAppAccessibility.class);
        for (String entry : enabled.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (service.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAvailable(boolean unused) {
        return isEnabled(unused);
    }

    public static boolean isServiceEnabled(boolean unused) {
        return isEnabled(unused);
    }

    public static boolean isAccessibilityEnabled(boolean unused) {
        return isEnabled(unused);
    }

    public static boolean isAccessibilityOn(boolean unused) {
        return isEnabled(unused);
    }

    public static boolean check(boolean unused) {
        return isEnabled(unused);
    }

    public static boolean isServiceRunning(boolean unused) {
        return ServiceAppAccessibility.serviceRunning;
    }

    /** The service stopped normally, so its next start is not taken for a crash. */
    public static void setServiceEnabled(Context context, boolean normalStop) {
        context.getSharedPreferences("AppAccServiceSettings", 0).edit().putBoolean("IsNormalStop", normalStop).apply();
    }

    public static void requestEnable(Context context, boolean normalStop) {
        setServiceEnabled(context, normalStop);
    }

    public static boolean isBypassReady(boolean unused) {
        return bypassReady;
    }

    public static void setBypassReady(boolean ready) {
        bypassReady = ready;
    }

    public static void setScreenshotStarting(boolean starting) {
        ServiceAppAccessibility.screenshotInProgress.set(starting);
    }

    public static void setEnabled(boolean starting) {
        setScreenshotStarting(starting);
    }

    private static void send(String action) {
        if (!ServiceAppAccessibility.serviceRunning) {
            return;
        }
        Context context = ButtonMasterUtils.appContext;
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action." + action);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Logger2.error("AccessibilityChecker", action + " " + e.getMessage());
        }
    }

    /** Has the running service track window changes again, as the stored settings now ask. */
    public static void refresh() {
        send("START_WINDOW_STATE_CHANGE");
    }

    public static void refreshState() {
        refresh();
    }

    public static void refreshKeyboardAvoid() {
        refresh();
    }

    /** Has the running service redraw its floating buttons from the stored settings. */
    public static void refreshFloatingButtons() {
        send("ACTION_START_FLOATING_BUTTONS");
    }

    public static void resetData() {
        refreshFloatingButtons();
    }

    /** The keyboard offset is dropped when the service ends, and the floating buttons are told. */
    public static void clearServiceState(Context context, String packageName) {
        FullscreenHandler.sendForegroundChanged(context, packageName);
    }
}
