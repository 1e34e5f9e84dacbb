package unnamed;

import android.Manifest;
import android.os.Build;

/** The runtime permissions the features ask for; a list is empty where the system has none. */
public final class PermissionList {

    private static final String[] NONE = new String[0];

    /** Notifications need a runtime permission from Android 13. */
    public static final String[] POST_NOTIFICATION = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : NONE;
    public static final String[] PERMISSIONS = POST_NOTIFICATION;
    public static final String[] RESULT_NOTIFY_PERMISSIONS = POST_NOTIFICATION;
    /** A countdown is shown as a notification. */
    public static final String[] COUNT_DOWN_PERMISSIONS = POST_NOTIFICATION;
    public static final String[] countDownPermissions = POST_NOTIFICATION;

    public static final String[] DRAW_OVER_OTHER_APPS = {Manifest.permission.SYSTEM_ALERT_WINDOW};

    /** Writing pictures and videos to shared storage, up to Android 9. */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_PERMISSIONS = STORAGE;
    public static final String[] storagePermissions = STORAGE;
    public static final String[] legacyStoragePermissions = STORAGE;

    /** Recording with sound. */
    public static final String[] captureModePermissions = {Manifest.permission.RECORD_AUDIO};

    /** Connecting to paired Bluetooth devices needs a runtime permission from Android 12. */
    public static final String[] bluetooth = Build.VERSION.SDK_INT >= 31
            ? new String[]{Manifest.permission.BLUETOOTH_CONNECT} : NONE;
    public static final String[] requiredPermissions = bluetooth;
}
