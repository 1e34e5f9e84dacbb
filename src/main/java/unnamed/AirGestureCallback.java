/*
 * One class serves as both dialog listener and activity-result callback for the air-gesture
 * screen, with kind choosing the behaviour. Dialog answers switch the flip-cover options off and
 * enable a gesture. Results store either the chosen action as JSON or the excluded apps as a
 * string set. After storing, a result starts the proximity service again if it is running and
 * refreshes the matching views.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The air-gesture screen's answers. 0/1: yes in the conflict dialog turns the flip cover off and
 * the screen-on / screen-off gesture on. 2/3: the action picked for the screen-off / screen-on
 * gesture is stored. 4: the stop-in-apps list came back and is stored, with the option on.
 */
public final class AirGestureCallback implements ActivityResultCallback, NegativeButtonListener, PositiveButtonListener {
    public final ActivityAirGestureSettings activity;
    public final int kind;

    public AirGestureCallback(ActivityAirGestureSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick() {
        // Any kind other than 0 reaches the screen-off branch, so this dialog path expects kind 0
        // or 1.
        AppSettings.current.settings.putBoolean("FlipCoverCloseEnabled", false);
        AppSettings.current.setFlipCoverOpenEnabled(false);
        if (kind == 0) {
            activity.turnOnScreenOnGesture();
        } else {
            activity.turnOnScreenOffGesture();
        }
    }

    @Override
    public void onCancel() {
        // Dismissing the dialog counts as a yes, not as a refusal.
        onPositiveButtonClick();
    }

    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        // A cancelled result, a null result or a result without data leaves data null, and every
        // kind treats that as no change.
        Intent data = result != null && result.getResultCode() == Activity.RESULT_OK ? result.getData() : null;
        if (kind == 4) {
            // Cleared before the data check, so even a cancelled picker lets the next launch go
            // ahead.
            activity.isLaunchPending = false;
            if (data == null) {
                return;
            }
            ArrayList<String> selected = data.getStringArrayListExtra("selectedList");
            SettingsStore settings = AppSettings.airGesture().settings;
            // A missing list is stored as an empty set, and the option is switched on either way.
            settings.putStringSet("AirGestureScreenOnStopInApps", selected != null ? new HashSet<>(selected) : new HashSet<>());
            settings.putBoolean("StopInApps", true);
            AccessibilityChecker.refresh();
            // The service is started again only if it is already running; a stopped service stays
            // stopped.
            if (ServiceProximitySensor.running) {
                ServiceProximitySensor.startService(activity);
            }
            activity.updateScreenOnViews();
            return;
        }
        // Kind 2 writes AirGestureScreenOff, and every other kind that reaches this line writes
        // AirGestureScreenOn.
        ButtonItem item = data != null ? data.getParcelableExtra("buttonItem") : null;
        // With no item the earlier stored action stays as it was, and neither the service nor the
        // views are touched.
        if (item == null) {
            return;
        }
        new ButtonActionStore(activity).prefs.putString(kind == 2 ? "AirGestureScreenOff" : "AirGestureScreenOn",
                JsonHelper.getInstance().toJson(item));
        if (ServiceProximitySensor.running) {
            ServiceProximitySensor.startService(activity);
        }
        if (kind == 2) {
            activity.updateScreenOffViews();
        } else {
            activity.updateScreenOnViews();
        }
    }
}
