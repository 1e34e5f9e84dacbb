package unnamed;

import android.app.ActivityOptions;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class ActivityOptionsHelper {
    /** Wraps {@code ActivityOptions.setAllowPassThroughOnTouchOutside(boolean)}. */
    public static void setPassThroughTouch(ActivityOptions activityOptions, boolean flag) {
        activityOptions.setAllowPassThroughOnTouchOutside(flag);
    }
}
