/*
 * A single click listener for the screenshot settings screen, where the action number fixed at
 * construction picks what a click changes. Actions 0, 2, 4 and 5, and any unknown number (which
 * acts like 5), call a toggle method on the activity. Actions 1 and 3 first look up a row by tag
 * in the activity's list and act only if it is present. They then write a preference through
 * AppEnvironment and refresh the list adapter.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityScreenshotSettings settings;

    public SettingsClickListener(ActivityScreenshotSettings screenshotSettings, int action) {
        this.action = action;
        this.settings = screenshotSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = ActivityScreenshotSettings.DEFAULT_FLAGS;
                this.settings.toggleCountdownInCenter();
                return;
            }
            case 1: {
                ActivityScreenshotSettings activity = this.settings;
                // Nothing happens if no row carries this tag, or if the row has no checkbox.
                View hideTimerView = activity.listView.findViewWithTag("HIDE_DURATION_TIMER");
                if (hideTimerView != null) {
                    MySwitchButton switchButton = (MySwitchButton) hideTimerView.findViewById(R.id.checkbox);
                    if (switchButton == null) return;
                    // Turning the warning on needs no check: the switch is checked and
                    // SystemWarning is stored as true.
                    if (!AppEnvironment.getInstance().isSystemWarning()) {
                        switchButton.setChecked(true);
                        AppEnvironment.getInstance().prefs.putBoolean("SystemWarning", true);
                    } else {
                        boolean running = ServiceAppAccessibility.serviceRunning;
                        // Turning it off requires both the accessibility check and the
                        // service-running flag; otherwise the switch and the stored value stay as
                        // they are.
                        if (AccessibilityChecker.isEnabled(true) && ServiceAppAccessibility.serviceRunning) {
                            switchButton.setChecked(false);
                            AppEnvironment.getInstance().prefs.putBoolean("SystemWarning", false);
                        } else {
                            // The accessibility service must be running before the warning can be turned off
                            activity.pendingBypassSettings = true;
                            // Nothing has been stored yet on this path, so the method returns
                            // without refreshing the adapter.
                            ButtonMasterUtils.requestAccessibilityService(activity, false, activity.getString(R.string.lec_screenshot_hide_duration_timer_title), null);
                            return;
                        }
                    }
                    // Reached after either stored change, so the list picks up the new
                    // SystemWarning state.
                    activity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 2: {
                int i = ActivityScreenshotSettings.DEFAULT_FLAGS;
                this.settings.toggleBypassWarning();
                return;
            }
            case 3: {
                // The row only has to exist for the click to act; FixArtifacts is then stored as
                // the negation of isFixArtifacts(), so true becomes false.
                View accessibilityView = this.settings.listView.findViewWithTag("FIX_ARTIFACTS");
                if (accessibilityView != null) {
                    AppEnvironment appEnv = AppEnvironment.getInstance();
                    boolean toggled = !AppEnvironment.getInstance().isFixArtifacts();
                    appEnv.prefs.putBoolean("FixArtifacts", toggled);
                    this.settings.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 4: {
                int i = ActivityScreenshotSettings.DEFAULT_FLAGS;
                this.settings.toggleResultPage();
                return;
            }
            case 5: {
                int i = ActivityScreenshotSettings.DEFAULT_FLAGS;
                this.settings.toggleResultNotification();
                return;
            }
            // Any action number outside 0 to 5 falls here and toggles the result notification,
            // exactly as action 5 does.
            default: {
                int i = ActivityScreenshotSettings.DEFAULT_FLAGS;
                this.settings.toggleResultNotification();
                return;
            }
        }
    }
}
