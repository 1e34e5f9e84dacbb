/*
 * Builds the picker intent with AnalyticsLogger.createPickerIntent and the gesture's ButtonItem,
 * then starts it on the result launcher that belongs to that screen state, so the picked action
 * comes back to that state's callback.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;

/** An air gesture's action row opens the action picker (1 screen off, 0 screen on). */
public final class ActionItemClickListener implements View.OnClickListener {
    public final ActivityAirGestureSettings activity;
    public final ButtonItem item;
    public final int kind;

    public ActionItemClickListener(ActivityAirGestureSettings activity, ButtonItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 takes the screen-on branch; the two branches differ only in the
        // numeric arguments and the launcher.
        if (kind == 1) {
            activity.screenOffActionLauncher.launch(AnalyticsLogger.createPickerIntent(activity, 25, 2018, 2018, item, 0L));
        } else {
            activity.screenOnActionLauncher.launch(AnalyticsLogger.createPickerIntent(activity, 24, 2017, 2017, item, 0L));
        }
    }
}
