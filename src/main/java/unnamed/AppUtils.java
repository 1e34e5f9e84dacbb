package unnamed;

import android.text.TextUtils;

import com.obvania.bi.firebase.FirebaseTracker;

/**
 * Utility class for common application operations.
 * Provides helper methods for tracking and validation.
 */
public abstract class AppUtils extends ButtonMasterUtils {

    /**
     * Logs the given uninstall reason when it is not blank and a tracker is available.
     *
     * @param reason the reason to log
     */
    public static void trackUninstallReason(String reason) {
        // Null, empty and whitespace-only reasons are dropped before GlobalStore is touched.
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim())) {
            return;
        }

        WrapperHolder globalStore = WrapperHolder.getInstance();
        // The stored tracker must be a FirebaseTracker or null, or this cast throws
        // ClassCastException.
        FirebaseTracker firebaseTracker = (FirebaseTracker) globalStore.value;

        // Without a tracker, the reason is discarded silently.
        if (firebaseTracker == null) {
            return;
        }

        firebaseTracker.logUninstallReason(reason);
    }

    /**
     * Checks that the specified object reference is not null.
     *
     * @param reference The object reference to check
     * @param message The message to report if the check fails
     */
    public static void checkNotNull(Object reference, String message) {
        if (reference != null) {
            return;
        }

        NullChecks.fail(message);
    }

    /**
     * Checks that the given value is greater than zero.
     *
     * @param value to check for positivity
     * @param variableName name used in the failure message
     */
    public static void checkPositive(int value, String variableName) {
        if (value > 0) {
            return;
        }

        throw new IllegalArgumentException(variableName + " > 0 required but it was " + value);
    }
}
