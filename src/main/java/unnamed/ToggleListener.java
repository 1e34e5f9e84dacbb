package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * The flip cover's "stop in apps" switch. Off: the list is no longer used. On: needs the
 * accessibility service (asked for first, the screen picks up on return), then the apps are picked.
 */
public final class ToggleListener implements View.OnClickListener {
    public final int kind;
    public final ActivityFlipCoverSettings activity;

    public ToggleListener(int kind, ActivityFlipCoverSettings activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityFlipCoverSettings a = activity;
        ToggleRowBinding row = (ToggleRowBinding) a.binding.stopInApps;
        if (((MySwitchButton) row.toggleView).isChecked()) {
            AppSettings.flipCover().store.putBoolean("StopInApps", false);
            ((MySwitchButton) row.toggleView).setChecked(false);
            ((MaterialButton) row.actionButton).setVisibility(View.GONE);
            AccessibilityChecker.refresh();
            if (ServiceProximitySensor.running) {
                ServiceProximitySensor.startService(a);
            }
        } else if (!AccessibilityChecker.isEnabled(true)) {
            a.pendingUpdateOnResume = true;
            ButtonMasterUtils.requestAccessibilityService(a, false, a.getString(R.string.lec_feature_stop_in_apps), null);
        } else {
            a.openAppPicker(false);
        }
    }
}
