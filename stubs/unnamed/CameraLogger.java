package unnamed;

import android.content.res.ColorStateList;
import android.content.Context;

/**
 * Compile-only shape (nothing calls it; bodies throw). Under this one made-up name the left-out copies
 * call several library helpers: core's permission check (ConnectivityCallbacks), appcompat's colour state
 * list loader (ThemeColorUtils) and CameraX's Logger (ZslImageListener).
 */
public final class CameraLogger {
    public static int checkPermission(Context context, String permission) {
        throw new UnsupportedOperationException();
    }

    public static ColorStateList loadColorStateList(Context context, int resourceId) {
        throw new UnsupportedOperationException();
    }

    public static void log(String tag, String message) {
        throw new UnsupportedOperationException();
    }
}
