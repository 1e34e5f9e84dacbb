/*
 * Serves two click roles picked by kind: deleting a notification-bar slot (kind 0, from the
 * activity constructor) and tapping a rotating-icons cell (kind 1, from the adapter constructor).
 * Each constructor leaves the other role's fields null, so kind must match the constructor that
 * was used.
 */
package unnamed;

import android.view.View;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

/**
 * Kind 0: delete icon of a notification-bar slot: clears the slot's action, rebuilds the bar and
 * saves. Kind 1: a tap on a cell of the rotating-icons list.
 */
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
        this.adapter = null;
    }

    public final IconGridAdapter adapter;

    /**
     * Here actionId holds the cell's position; the holder is not kept.
     */
    public ItemClickListener2(IconGridAdapter adapter, int position, IconViewHolder holder, int kind) {
        this.settings = null;
        this.actionId = position;
        this.activity = null;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The activity comes through a reference that may yield null, and then the tap is
            // dropped.
            ActivityMultipleIconsSetting setting = (ActivityMultipleIconsSetting) adapter.settingRef.get();
            // The position may be stale if the list shrank after binding, so it is checked against
            // the current size.
            if (setting != null && actionId < adapter.items.size()) {
                ActivityMultipleIconsSetting.handleIconTap(setting, actionId, (ButtonIcon) adapter.items.get(actionId));
            }
            return;
        }
        // The slot is cleared with a null item, then the bar is rebuilt and only then saved and
        // applied, so the shown bar matches what is stored.
        new ButtonActionStore(activity).setSingle(actionId, activity.buttonId, null);
        activity.setupNotificationButtons();
        activity.saveAndApply(false, true);
    }
}
