/*
 * Acts only on results of kind 4, reading the target as the lock screen settings activity. The
 * result's duration and strength go into the lock screen settings, as 1 and 128 when a key is
 * missing, and the activity's list is redrawn. Any other kind does nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;

/** Fragment results by kind. 4: the lock screen's vibration was set; it is stored and shown. */
public final class FragmentResultHandler implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public FragmentResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 4) {
            ActivityLockScreenSettings activity = (ActivityLockScreenSettings) target;
            ScreenStateHolder.lockScreen().settings.putInt(result.getInt("result_duration", 1), "VibrateDuration");
            ScreenStateHolder.lockScreen().settings.putInt(result.getInt("result_strength", 128), "VibrateStrength");
            // A null adapter skips only the redraw; both values above are stored either way.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
