/*
 * On click, a kind of 2 opens the fake screen-off settings screen, started from target; any other
 * kind does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;

/** Click listener whose kind picks the action; kind 2: the fake screen-off warning's settings button. */
public final class ClickDispatcher implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The cast needs target to be an ActivityFakeScreenOff for kind 2, or the click throws
            // ClassCastException.
            ActivityFakeScreenOff activity = (ActivityFakeScreenOff) target;
            activity.startActivity(new Intent(activity, ActivityFakeScreenOffSettings.class));
        }
    }
}
