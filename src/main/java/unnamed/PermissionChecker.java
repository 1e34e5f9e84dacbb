package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: static checks against the application, and a requester bound to one
 * activity that asks for the missing ones and reads the answer.
 */
public final class PermissionChecker {

    public static final int REQUEST_CODE = 1001;

    public final Activity host;
    public final List<String> permissions = new ArrayList<>();
    public int requestCode = REQUEST_CODE;

    public PermissionChecker(Activity host) {
        this.host = host;
    }

    private static boolean granted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when at least one of the permissions is not granted. */
    public static boolean lacksPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!granted(ButtonMasterUtils.appContext, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean needsRequest(String[] permissions) {
        return lacksPermissions(permissions);
    }

    public static boolean isAnyMissing(String[] permissions) {
        return lacksPermissions(permissions);
    }

    public static boolean isDenied(String[] permissions) {
        return lacksPermissions(permissions);
    }

    public static boolean isRestricted(String[] permissions) {
        return lacksPermissions(permissions);
    }

    /** True while a permission is still missing. */
    public static boolean check(String[] permissions) {
        return lacksPermissions(permissions);
    }

    public static boolean hasPermissions(String[] permissions) {
        return !lacksPermissions(permissions);
    }

    public static boolean isGranted(String[] permissions) {
        return !lacksPermissions(permissions);
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Asks for those of the permissions that are missing; nothing when none is. */
    public void request(boolean fromSetup, String[] requested) {
        permissions.clear();
        for (String permission : requested) {
            if (!granted(host, permission)) {
                permissions.add(permission);
            }
        }
        if (!permissions.isEmpty()) {
            host.requestPermissions(permissions.toArray(new String[0]), requestCode);
        }
    }

    /**
     * A refusal the system will not ask about again can only be undone in the app's settings,
     * so those are opened, with a hint.
     */
    public void handleResult(int code, String[] resultPermissions, int[] grantResults) {
        if (code != requestCode) {
            return;
        }
        for (int i = 0; i < grantResults.length && i < resultPermissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !host.shouldShowRequestPermissionRationale(resultPermissions[i])) {
                ButtonMasterUtils.showLongToast(host, host.getString(R.string.lec_msg_find_in_system_settings));
                AccessibilityUtils.openAppSettings(host);
                return;
            }
        }
    }

    public void handlePermissionsResult(int code, String[] resultPermissions, int[] grantResults) {
        handleResult(code, resultPermissions, grantResults);
    }

    public void onRequestPermissionsResult(int code, String[] resultPermissions, int[] grantResults) {
        handleResult(code, resultPermissions, grantResults);
    }
}
