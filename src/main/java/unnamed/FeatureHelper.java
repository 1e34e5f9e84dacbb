package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Features whose foreground service failed to start and wait for a restart, kept in preferences
 * with the string that names each feature; the main page retries them.
 */
public final class FeatureHelper {
    private static final String PREFS = "SafeServiceRecovery";

    private FeatureHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<PendingRecovery> getPendingRecoveries(Context context) {
        SharedPreferences prefs = prefs(context);
        List<PendingRecovery> pending = new ArrayList<>();
        for (FeatureType type : FeatureType.values()) {
            int stringResId = prefs.getInt(type.name(), 0);
            if (stringResId != 0) {
                pending.add(new PendingRecovery(type, stringResId));
            }
        }
        return pending;
    }

    public static void clearPending(Context context, FeatureType type) {
        prefs(context).edit().remove(type.name()).apply();
    }

    /** A failed (ERROR) start leaves the feature pending; any other status clears it. */
    public static void setRecoveryStatus(Context context, FeatureType type, int stringResId, FeatureStatus status) {
        if (status == FeatureStatus.ERROR) {
            prefs(context).edit().putInt(type.name(), stringResId).apply();
        } else {
            clearPending(context, type);
        }
    }
}
