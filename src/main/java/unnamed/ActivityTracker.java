/*
 * Keeps two values that the app reads to tell whether any screen is visible and which one is in
 * front. Each start raises the counter and each stop lowers it. Each resume records the name of
 * the screen in front, and the stop that brings the count to zero clears that name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and remembers the screen tag (else the class name) of the one last resumed, for
 * MainApplication.isAppInBackground and getForegroundActName.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Started activities minus stopped ones, kept from going below zero.
     */
    public volatile int activityCount;
    public volatile String foregroundActivityName;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivityName = activity instanceof LicensedBaseActivity ? ((LicensedBaseActivity) activity).getScreenTag() : activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at zero absorbs a stop with no matching start, so the count cannot go
        // negative.
        if (activityCount > 0) {
            activityCount--;
        }
        // Null means no screen is started; the next resume sets the name again.
        if (activityCount == 0) {
            foregroundActivityName = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
