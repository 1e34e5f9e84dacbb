package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.android.material.color.DynamicColors;

/** The device: its maker, what it supports, and its settings and dialer. */
public final class DeviceUtils {

    public static boolean isDynamicColorAvailable() {
        return DynamicColors.isDynamicColorAvailable();
    }

    public static boolean isDynamicColorSupported() {
        return isDynamicColorAvailable();
    }

    public static boolean isSamsung(Context context) {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei(Context context) {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The system keeps no lock-after-timeout value to read. */
    public static boolean isExcludedDevice(Context context) {
        return Settings.Secure.getLong(context.getContentResolver(), "lock_screen_lock_after_timeout", -1L) < 0L;
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openDialer(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The device has dynamic colours and the user chose them. */
    public static boolean isSupported() {
        return isDynamicColorAvailable() && AppGlobals.settings.isDynamicTheme();
    }
}
