/*
 * Static helpers that report whether a permission or system setting is in place and that build or
 * launch the settings page changing it. Vendor checks read system properties or
 * Build.MANUFACTURER, and MIUI pages and app-op modes are reached through explicit intents and
 * reflection, which give null, an empty string or -1 when unavailable. Pages pass through
 * resolvable, so a null intent means the device lacks that page, and the open* methods then fall
 * back to the app's details page. The accessibility overloads defer to AccessibilityChecker and
 * ServiceAppAccessibility.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

import java.lang.reflect.Method;

/**
 * The system permissions and vendor settings the app's features need: overlay, write settings,
 * battery optimisation, MIUI auto-start, background start and home shortcuts, the assist app and
 * the accessibility service. A vendor page that the device lacks gives no intent (null).
 */
public final class AccessibilityUtils {

    /** MIUI's app-ops for starting activities from the background and adding home shortcuts. */
    private static final int OP_BACKGROUND_START = 10021;
    private static final int OP_HOME_SHORTCUT = 10017;

    /**
     * SystemProperties is a hidden platform class, so it is reached by reflection; any reflective
     * or runtime failure gives an empty string, the same value the platform returns for an unset
     * key, so callers treat both as absent.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    public static boolean isMiui(Context context) {
        // The context is not read; a device counts as MIUI only when the MIUI version property is
        // non-empty.
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static String getMiuiVersionName(Context context) {
        return systemProperty("ro.miui.ui.version.name");
    }

    public static String getMiuiVersion(Context context) {
        return getMiuiVersionName(context);
    }

    public static boolean isSamsung(Context context) {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsungDevice(Context context) {
        return isSamsung(context);
    }

    public static boolean isHuaweiDevice(Context context) {
        // Honor devices are grouped with Huawei, and the manufacturer is compared without regard
        // to case.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Samsung's One UI version code, e.g. "7000" for One UI 7. */
    public static String getDeviceCode(Context context) {
        // Empty on devices without the property or when it cannot be read.
        return systemProperty("ro.build.version.oneui");
    }

    private static Intent resolvable(Context context, Intent intent) {
        // Returns the intent only when some activity on the device handles it, so a null result
        // tells callers the page is missing; a null context also gives null.
        return context != null && intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    private static Uri packageUri(Context context) {
        // The package: scheme points a settings page at this app rather than at its general list.
        return Uri.parse("package:" + context.getPackageName());
    }

    // Overlay, write settings, battery.

    public static boolean canDrawOverlays(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean isGranted(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static Intent getOverlayIntent(Context context) {
        return resolvable(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)));
    }

    public static boolean canWriteSettings(Context context) {
        return context != null && Settings.System.canWrite(context);
    }

    /** The system page that grants writing settings, with the message as a toast. */
    public static void openWriteSettings(Context context, String message) {
        ButtonMasterUtils.launchIntent(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri(context)), 0);
        if (!TextUtils.isEmpty(message)) {
            ButtonMasterUtils.showLongToast(context, message);
        }
    }

    public static boolean isBatteryOptIgnored(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not exempt.
        return manager != null && manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static Intent getBatteryOptIntent(Context context) {
        return resolvable(context, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(context)));
    }

    // Vendor pages.

    private static Intent miuiPermissionEditor(Context context) {
        // Only MIUI has this editor, so other systems get null without an intent being built. The
        // permission, optional, shortcut and background getters below all return this same page.
        if (!isMiui(context)) {
            return null;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return resolvable(context, intent);
    }

    public static Intent getAutoLaunchIntent(Context context) {
        if (!isMiui(context)) {
            return null;
        }
        // An explicit component in MIUI's security centre; resolvable drops it when that app or
        // activity is absent.
        Intent intent = new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        return resolvable(context, intent);
    }

    public static boolean isAutoLaunchSupported(Context context) {
        return isMiui(context);
    }

    /** The page that locks the app in recent tasks, where the vendor has one. */
    public static Intent getLockedAppIntent(Context context) {
        return null;
    }

    public static Intent getPermissionIntent(Context context) {
        return miuiPermissionEditor(context);
    }

    public static Intent getOptionalPermissionIntent(Context context) {
        return miuiPermissionEditor(context);
    }

    public static Intent getShortcutPermissionIntent(Context context) {
        return miuiPermissionEditor(context);
    }

    public static Intent getBackgroundActivityIntent(Context context) {
        return miuiPermissionEditor(context);
    }

    /** The battery-optimisation exemption page, for the intro's battery row. */
    public static Intent createSettingsIntent(Context context) {
        return getBatteryOptIntent(context);
    }

    public static boolean needsGuideToast(Context context) {
        return isMiui(context);
    }

    public static boolean requiresManualSettings(Context context) {
        return isMiui(context);
    }

    public static boolean isBackgroundStartSupported(Context context) {
        return context != null && isMiui(context);
    }

    private static int miuiOpMode(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow with an int op code is hidden API, so it is looked up by reflection
            // and called with this app's uid and package; a failed lookup or call gives -1.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(manager, op, context.getApplicationInfo().uid, context.getPackageName());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return -1;
        }
    }

    /** 0 allowed, another mode denied or asked, -1 unreadable. */
    public static int getBackgroundStartMode(Context context) {
        // Off MIUI there is no such op, so background start is reported as allowed (0).
        return isMiui(context) ? miuiOpMode(context, OP_BACKGROUND_START) : 0;
    }

    public static boolean isHomeShortcutSupported(Context context) {
        return context != null && ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /** 0 allowed; 1 or 2 when MIUI still denies or asks before adding home shortcuts. */
    public static int getHomeShortcutState(Context context) {
        // Math.max folds the unreadable -1 into 0, so only a readable non-zero mode reports a
        // block: a mode of -1 gives 0, while a mode of 1 stays 1.
        return isMiui(context) ? Math.max(miuiOpMode(context, OP_HOME_SHORTCUT), 0) : 0;
    }

    public static void openAppSettings(Context context) {
        ButtonMasterUtils.launchIntent(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)), 0);
    }

    private static void openOrAppSettings(Context context, Intent intent) {
        // A device without the vendor page gets the app's details page instead, so the user is
        // still sent to a settings page.
        if (intent != null) {
            ButtonMasterUtils.launchIntent(context, intent, 0);
        } else {
            openAppSettings(context);
        }
    }

    public static void openPermissionPage(Context context) {
        openOrAppSettings(context, getPermissionIntent(context));
    }

    public static void openSecondaryPermissionPage(Context context) {
        openOrAppSettings(context, getOptionalPermissionIntent(context));
    }

    public static void openGuidedPermissionPage(Context context) {
        openOrAppSettings(context, getPermissionIntent(context));
        // The toast follows the launch, telling the user to look for the setting on the page just
        // opened.
        ButtonMasterUtils.showLongToast(context, context.getString(R.string.lec_msg_find_in_system_settings));
    }

    // Assist app.

    public static Intent getAssistSettingsIntent(Context context) {
        return resolvable(context, new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    /** The settings page where the user picks the assist app, where the system has one. */
    public static Intent findAssistApp(Context context) {
        return getAssistSettingsIntent(context);
    }

    // The accessibility service.

    public static boolean isServiceEnabled() {
        // AccessibilityChecker.isEnabled does not read the flag; it checks the system list for
        // ServiceAppAccessibility.
        return AccessibilityChecker.isEnabled(true);
    }

    public static boolean isServiceEnabled(Context context) {
        // The given context is ignored; the check uses the app context held by ButtonMasterUtils
        // and is false while that is null.
        return isServiceEnabled();
    }

    public static boolean isEnabled(Context context) {
        return isServiceEnabled();
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return isServiceEnabled();
    }

    public static boolean isServiceRunning() {
        return ServiceAppAccessibility.serviceRunning;
    }

    public static boolean isServiceReady(Service service) {
        return ServiceAppAccessibility.isServiceReady();
    }

    /** 1 while the service is on in the system settings, else 0. */
    public static int getServiceState(Context context) {
        return isServiceEnabled() ? 1 : 0;
    }

    /** The accessibility settings, opened at the app's service. */
    public static Intent getSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // The flattened component goes both as an extra and inside the show_fragment_args bundle,
        // keys that the stock Settings app reads to highlight an entry where it supports them, so
        // the list can open at this app's service.
        String component = new ComponentName(context, ServiceAppAccessibility.class).flattenToString();
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", component);
        intent.putExtra(":settings:fragment_args_key", component);
        intent.putExtra(":settings:show_fragment_args", args);
        // NEW_TASK lets a non-activity context, such as a service, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return resolvable(context, intent);
    }

    public static void openFallbackSettings(Context context) {
        // Unlike getSettingsIntent, this skips the resolvable step and starts the plain
        // accessibility list directly.
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startAccessibilityFlow(ActivityButtonSettings settings) {
        ButtonMasterUtils.requestAccessibilityService(settings, false, settings.getTitle().toString(), null);
    }

    // Notifications and toasts.

    /** Toasts of a blocked app do not show. */
    public static boolean canShowToast(Context context) {
        // Whether the app's notifications are enabled stands here as the test for whether its
        // toasts can show.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The turn-off notification of a running feature stays until the feature ends. */
    public static void prepareNotification(Service service, Notification notification) {
        // OR-ing keeps the notification's other flags, and ONGOING_EVENT with NO_CLEAR stops the
        // user from swiping it away or clearing it with the rest.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
    }

    public static void postNotification(Service service, Notification notification) {
        prepareNotification(service, notification);
    }

    /** Samsung's Android 12 hands out a media projection only on the consent intent's second use. */
    public static boolean isProjectionWorkaroundNeeded(Context context) {
        return isSamsung(context);
    }
}
