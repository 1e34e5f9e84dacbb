/*
 * Turns a slider value from the touch-lock settings into a stored preference, then refreshes the
 * text of the matching list row.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;

/**
 * The touch-lock settings' sliders, stored where the lock service reads them: 0 the unlock
 * countdown (whole seconds), 1 the unlock button's long-press timeout (ms).
 */
public final class LockTouchCallback implements CountdownCallback {
    public final ActivityLockTouchScreenSettings activity;
    public final int kind;

    public LockTouchCallback(ActivityLockTouchScreenSettings activity) {
        this(activity, 0);
    }

    public LockTouchCallback(ActivityLockTouchScreenSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCountdownChanged(float seconds) {
        View row = activity.listView != null
                ? activity.listView.findViewWithTag(kind == 1 ? "LONG_PRESS_TIMEOUT" : "COUNTDOWN") : null;
        // Kind 1 stores milliseconds, so 0.5 s becomes 500. Every other kind, not only 0, falls to
        // the countdown branch.
        if (kind == 1) {
            AppEnvironment.lockTouch().putLong("LongPressTimeout", Math.round(seconds * 1000));
            if (row != null) {
                activity.updateLongPressText(row);
            }
        } else {
            // Rounds to whole seconds, so 2.6 stores 3; in this call the value comes before the
            // key. A missing list view skips only the text refresh, not the write.
            AppEnvironment.lockTouch().putInt(Math.round(seconds), "UnlockCountdown");
            if (row != null) {
                activity.updateDurationText(row);
            }
        }
    }
}
