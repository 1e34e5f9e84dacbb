/*
 * Shows a title with OK and Cancel buttons. Only OK writes the setting; Cancel has no listener, so
 * it just dismisses the dialog and changes nothing.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * Confirms locking the hardware buttons during a touch lock: OK turns it on ("LockHardwareButtons").
 */
public final class LockHardwareButtonsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lec_lock_hardware_button)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> store(true))
                .setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    /**
     * Writes the preference first and then rebinds the hardware-buttons row so the list shows the
     * new value. The rebind runs only when the host activity is ActivityLockTouchScreenSettings;
     * with any other host, only the preference is written.
     */
    private void store(boolean locked) {
        AppEnvironment.lockTouch().settings.putBoolean("LockHardwareButtons", locked);
        if (getActivity() instanceof ActivityLockTouchScreenSettings) {
            ActivityLockTouchScreenSettings activity = (ActivityLockTouchScreenSettings) getActivity();
            activity.bindHardwareButtons(activity.listView.findViewWithTag("BK_HARDWARE_BUTTONS"));
        }
    }
}
