package unnamed;

import android.content.Context;

/**
 * Whether the edge gestures are switched on, for the daily feature report. The switch is kept as
 * "EdgeGestureEnabled" in the main settings file.
 */
public final class EdgeGestureChecker {
    public final Context context;

    public EdgeGestureChecker(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return AppSettings.getInstance().getBoolean("EdgeGestureEnabled", false);
    }
}
