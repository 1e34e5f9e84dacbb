/*
 * Handles clicks on the flip cover settings screen, with one action per listener chosen by the
 * number given at construction. The boolean rows for charging, calls and the light sensor store
 * the new value in the flip cover preference store and set the row's switch to match. They then
 * start the proximity sensor service if any feature is on. The open and close cover rows may first
 * go through a permission or accessibility request, and otherwise call the activity's enable or
 * disable method. Other actions open the app picker, a permission screen, a delay dialog in
 * seconds, the detail rows or a light sensor tip.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class FlipCoverClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 9 are the boolean rows, 5 and 7 are the cover rows,
     * and 6 and 8 are the delay dialogs.
     */
    public final int action;
    public final ActivityFlipCoverSettings settings;

    public FlipCoverClickListener(ActivityFlipCoverSettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ActivityFlipCoverSettings flipSettings = this.settings;

        switch (action) {
            case 0: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;

                // The current value comes from the preference (default false), not from the
                // switch, so the switch is set to the stored result after each click.
                boolean enabled = AppSettings.flipCover().store.preferences.getBoolean("RunningInCharging", false);

                if (enabled) {
                    // set false
                    AppSettings.flipCover().store.setBoolean("RunningInCharging", false);
                    MySwitchButton toggle = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.chargingRow).switchButton;
                    toggle.setChecked(false);
                } else {
                    // set true
                    AppSettings.flipCover().store.setBoolean("RunningInCharging", true);
                    MySwitchButton toggle = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.chargingRow).switchButton;
                    toggle.setChecked(true);
                }

                // The service is started only while at least one feature is on; otherwise this
                // branch takes no further action.
                if (ServiceProximitySensor.isAnyFeatureEnabled()) {
                    ServiceProximitySensor.startService(flipSettings);
                    break;
                }
                break;
            }
            case 1: {
                String[] permissions = flipSettings.requiredPermissions;

                MySwitchButton toggle = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.callRow).switchButton;

                // The switch still shows the state before this click. Turning the call feature on
                // asks for the phone permission first when it is missing.
                if (!toggle.isChecked()) {
                    boolean hasPermission = PermissionChecker.hasPermissions(permissions);
                    // Preference and switch stay as they were; only awaitingPhonePermission is set
                    // before the request.
                    if (!hasPermission) {
                        flipSettings.awaitingPhonePermission = true;
                        flipSettings.requestPermissionsWith(false, permissions);
                    } else {
                        AppSettings.flipCover().store.setBoolean("RunningInCall", true);
                        MySwitchButton toggles = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.callRow).switchButton;
                        toggles.setChecked(true);
                    }
                } else {
                    // Turning the call feature off needs no permission.
                    AppSettings.flipCover().store.setBoolean("RunningInCall", false);
                    MySwitchButton toggles = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.callRow).switchButton;
                    toggles.setChecked(false);
                }

                if (ServiceProximitySensor.isAnyFeatureEnabled()) {
                    ServiceProximitySensor.startService(flipSettings);
                    break;
                }
                break;
            }
            case 2: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;
                flipSettings.openAppPicker(true);
                break;
            }
            case 3: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;
                // Opens the permission requester screen for function code 12.
                Intent intent = ActivityFunctionPermissionRequester.createIntent(flipSettings, 12);
                flipSettings.startActivity(intent);
                break;
            }
            case 4: {
                // Marks the details as shown, hides the group that offered them and binds both
                // cover rows before recomputing which groups are visible.
                flipSettings.showDetails = true;
                flipSettings.binding.detailsGroup.setVisibility(View.GONE);
                flipSettings.bindCloseCoverRow();
                flipSettings.bindOpenCoverRow();
                flipSettings.refreshGroupVisibility();
                break;
            }
            case 5: {
                MySwitchButton toggle = (MySwitchButton) ((RowBinding) flipSettings.binding.openCoverRow).switchButton;

                boolean checked = toggle.isChecked();

                // Only turning the row on can need permission 11. In that case the requester is
                // launched through permissionLauncher with the enable button label, and neither
                // enable nor disable is called here. Turning the row off never asks.
                if (!checked && ActivityFunctionPermissionRequester.needsPermission(11)) {
                    flipSettings.permissionLauncher.launch(ActivityFunctionPermissionRequester.createIntentWithButton(flipSettings, 11, flipSettings.getString(R.string.lec_nv_button_enable), 10000));
                } else if (checked) {
                    // disable
                    flipSettings.disableOpenCover();
                } else {
                    // enable
                    flipSettings.enableOpenCover();
                }
                break;
            }
            case 6: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;
                String title = flipSettings.getString(R.string.lec_title_flip_open_cover_delay);

                float maximum = 0.5F;
                float minimum = 0.0F;

                // The stored delay is in milliseconds and the dialog works in seconds. For
                // example, the default 500 becomes 0.5, the top of the 0 to 0.5 range.
                int delay = AppSettings.flipCover().store.preferences.getInt("WakeUpDelay", 500);
                float divisor = 1000.0F;
                float seek = delay / divisor;

                boolean flag = true;

                // FlipCoverSettingsCallback variant 0 is the callback for this row; the close
                // cover delay dialog uses variant 1.
                CountdownSettingsDialog.showSettings(flipSettings.getSupportFragmentManager(), title, flag, seek, minimum, maximum, true, R.string.lec_feature_off, new FlipCoverSettingsCallback(flipSettings, 0));

                break;
            }
            case 7: {
                MySwitchButton toggle = (MySwitchButton) ((RowBinding) flipSettings.binding.closeCoverRow).switchButton;
                boolean checked = toggle.isChecked();

                // Turning the close cover row on needs the accessibility service. When it is off,
                // pendingUpdateOnResumeAlt is set, the service request is shown, and the click
                // ends without touching the switch or permissions.
                if (!checked) {
                    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                    boolean flag = false;

                    boolean enabled = AccessibilityChecker.isEnabled(true);
                    if (!enabled) {
                        flipSettings.pendingUpdateOnResumeAlt = true;
                        String title = flipSettings.getString(R.string.lec_title_flip_close_cover);
                        ButtonMasterUtils.requestAccessibilityService(flipSettings, flag, title, null);
                        break;
                    }
                }

                // Reached when turning the row off, or turning it on with accessibility enabled.
                // Permission 10 is then checked the same way as the open cover row's permission
                // 11.
                if (!checked && ActivityFunctionPermissionRequester.needsPermission(10)) {
                    flipSettings.permissionLauncher.launch(ActivityFunctionPermissionRequester.createIntentWithButton(flipSettings, 10, flipSettings.getString(R.string.lec_nv_button_enable), 10000));
                } else if (checked) {
                    // disable
                    flipSettings.disableCloseCover();
                } else {
                    // enable
                    flipSettings.enableCloseCover();
                }
                break;
            }
            case 8: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;
                String title = flipSettings.getString(R.string.lec_title_flip_close_cover_delay);
                float maximum = 5.0F;
                float minimum = 0.0F;

                // The default LockDelay of 2000 ms shows as 2.0 on a 0 to 5 second range; a stored
                // 3500 would show as 3.5.
                int delay = AppSettings.flipCover().store.preferences.getInt("LockDelay", 2000);
                float divisor = 1000.0F;
                float seek = delay / divisor;

                boolean flag = true;

                CountdownSettingsDialog.showSettings(flipSettings.getSupportFragmentManager(), title, flag, seek, minimum, maximum, true, R.string.lec_feature_off, new FlipCoverSettingsCallback(flipSettings, 1));

                break;
            }
            case 9: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;

                boolean defaultValue = true;
                // Unlike the charging row, this preference defaults to true, so the first click on
                // an unset preference turns the light sensor off.
                boolean enabled = AppSettings.flipCover().store.preferences.getBoolean("LightSensor", defaultValue);

                if (enabled) {
                    // set false
                    AppSettings.flipCover().store.setBoolean("LightSensor", false);
                    MySwitchButton toggle = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.lightSensorRow).switchButton;
                    toggle.setChecked(false);
                } else {
                    // set true
                    AppSettings.flipCover().store.setBoolean("LightSensor", true);
                    MySwitchButton toggle = (MySwitchButton) ((ToggleRowBinding)flipSettings.binding.lightSensorRow).switchButton;
                    toggle.setChecked(true);
                }

                if (ServiceProximitySensor.isAnyFeatureEnabled()) {
                    ServiceProximitySensor.startService(flipSettings);
                    break;
                }
                break;
            }
            default: {
                int i = ActivityFlipCoverSettings.DEFAULT_FLAG_WORKS;
                // Any action number above 9 shows the light sensor tip.
                flipSettings.showLightSensorTip();
            }
        }
    }
}
