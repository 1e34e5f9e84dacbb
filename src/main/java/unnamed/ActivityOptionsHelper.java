package unnamed;

import android.app.ActivityOptions;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class ActivityOptionsHelper {
    /** Wraps {@code ActivityOptions.setAllowPassThroughOnTouchOutside(boolean)}. */
    public static void setPassThroughTouch(ActivityOptions activityOptions, boolean flag) {
        setAllowPassThroughOnTouchOutside(activityOptions, flag);
    }

    // ActivityOptions.setAllowPassThroughOnTouchOutside is API 36, newer than the android.jar this builds against: it
    // is called by name, and throws where the platform lacks it.
    private static void setAllowPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean flag) {
        try {
            ActivityOptions.class.getMethod("setAllowPassThroughOnTouchOutside", boolean.class)
                    .invoke(activityOptions, flag);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
