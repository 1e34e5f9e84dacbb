package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/** Delete icon of a notification-bar slot: clears the slot's action, rebuilds the bar and saves. */
public final class ItemClickListener2 implements View.OnClickListener {
    public final ActivityButtonSettings settings;
    public final int actionId;
    public final ActivityButtonSettings activity;
    public final int kind;

    public ItemClickListener2(ActivityButtonSettings settings, int actionId, ActivityButtonSettings activity, int kind) {
        this.settings = settings;
        this.actionId = actionId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ButtonActionStore(activity).setSingle(actionId, activity.buttonId, null);
        activity.setupNotificationButtons();
        activity.saveAndApply(false, true);
    }
}
