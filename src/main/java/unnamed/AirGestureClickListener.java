/*
 * A single click listener class serves every row of the air-gesture screen, with kind choosing the
 * action. The on/off rows read the stored enabled flag and call the screen's turn-on or turn-off
 * method. The in-call rows flip a switch together with a stored flag. The remaining rows open
 * other screens or reveal all settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The air-gesture screen's rows: 0/1 the screen-on gesture on or off, 7/8 the screen-off one;
 * 2 and 9 keep running during calls (screen on / screen off), which needs READ_PHONE_STATE; 3 edits
 * the stop-in-apps list; 4 permissions, 5 testing mode, 6 shows all settings.
 */
public final class AirGestureClickListener implements View.OnClickListener {
    public final ActivityAirGestureSettings activity;
    public final int kind;

    public AirGestureClickListener(ActivityAirGestureSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityAirGestureSettings a = activity;
        // Kinds 0 and 1 run the same code, and so do 7 and 8.
        switch (kind) {
            case 0:
            case 1:
                // Decides from the stored setting, not from the checked state of any switch.
                if (AppSettings.current.isAirGestureScreenOnEnabled()) {
                    a.turnOffScreenOnGesture();
                } else {
                    a.turnOnScreenOnGesture();
                }
                return;
            case 7:
            case 8:
                if (AppSettings.current.isAirGestureScreenOffEnabled()) {
                    a.turnOffScreenOffGesture();
                } else {
                    a.turnOnScreenOffGesture();
                }
                return;
            case 2:
                // The row binding is cast to OptionItemBinding and its toggle to MySwitchButton; a
                // different layout makes these casts throw.
                toggleInCall((MySwitchButton) ((OptionItemBinding) a.binding.screenOnPhoneCallGroup).toggle, "LockInCallState", true);
                return;
            case 9:
                toggleInCall((MySwitchButton) ((OptionItemBinding) a.binding.screenOffPhoneCallGroup).toggle, "ScreenOffInCallState", false);
                return;
            case 3:
                a.openStopInAppsPicker(true);
                return;
            case 4:
                a.startActivity(ActivityFunctionPermissionRequester.createIntent(a, 7));
                return;
            case 5:
                a.startActivity(new Intent(a, ActivityAirGestureTestingMode.class));
                return;
            // Kind 6 and any unlisted kind land here: the flag is set and both gesture groups and
            // the settings groups are redrawn.
            default:
                a.showAllSettings = true;
                a.updateScreenOnViews();
                a.updateScreenOffViews();
                a.updateSettingsGroups();
        }
    }

    /** Off stores false; on stores true and asks for READ_PHONE_STATE when it is missing. */
    private void toggleInCall(MySwitchButton toggle, String key, boolean screenOn) {
        ActivityAirGestureSettings a = activity;
        // Turning off unchecks the switch at once. Turning on stores true first and checks the
        // switch only when the phone-state permission is already held.
        if (toggle.isChecked()) {
            toggle.setChecked(false);
            AppSettings.airGesture().settings.putBoolean(key, false);
        } else {
            AppSettings.airGesture().settings.putBoolean(key, true);
            if (PermissionChecker.hasPermissions(a.phoneStatePermissions)) {
                toggle.setChecked(true);
            } else if (screenOn) {
                a.requestingLockInCallPermission = true;
                a.requestPermissionsWith(false, a.phoneStatePermissions);
            } else {
                a.requestingScreenOffInCallPermission = true;
                a.requestPermissionsWith(false, a.phoneStatePermissions);
            }
        }
        // Runs after both on and off, including while a permission request is still open.
        if (ServiceProximitySensor.running) {
            ServiceProximitySensor.startService(a);
        }
    }
}
