package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * The screen-on gesture's "stop in apps" switch. Off: the list is no longer used. On: needs the
 * accessibility service (asked for first; back on the screen it goes on), then the apps are picked.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAirGestureSettings activity;

    public SwitchClickListener(int kind, ActivityAirGestureSettings activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityAirGestureSettings a = activity;
        OptionItemBinding row = (OptionItemBinding) a.binding.screenOnStopInAppsGroup;
        if (((MySwitchButton) row.toggle).isChecked()) {
            AppSettings.airGesture().settings.putBoolean("StopInApps", false);
            ((MySwitchButton) row.toggle).setChecked(false);
            ((MaterialButton) row.actionButton).setVisibility(View.GONE);
            AccessibilityChecker.refresh();
            if (ServiceProximitySensor.running) {
                ServiceProximitySensor.startService(a);
            }
        } else if (!AccessibilityChecker.isEnabled(true)) {
            a.pendingRefresh = true;
            ButtonMasterUtils.requestAccessibilityService(a, false, a.getString(R.string.lec_feature_stop_in_apps), null);
        } else {
            a.openStopInAppsPicker(false);
        }
    }
}
