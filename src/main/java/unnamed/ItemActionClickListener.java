/*
 * Routes a tap on a filled notification-bar slot through a NotificationButtonClickListener built
 * for that slot, so changing a set slot and picking for it share one path.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/** Click on a set notification-bar slot: opens the action picker for the slot to change it. */
public final class ItemActionClickListener implements View.OnClickListener {
    public final ActivityButtonSettings activity;
    public final int actionId;
    public final ButtonItem action;
    public final int bgColor;
    public final int textColor;

    public ItemActionClickListener(ActivityButtonSettings activity, int actionId, ButtonItem action, int bgColor, int textColor) {
        this.activity = activity;
        this.actionId = actionId;
        this.action = action;
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built for each tap, with the activity passed twice and the flag true,
        // and the click is handed straight to it.
        new NotificationButtonClickListener(activity, true, actionId, activity).onClick(view);
    }
}
