/*
 * Handles a pick in a single-choice dialog. Only kind 1 does anything: it casts owner to
 * MultipleIconsClickListener to reach the icon settings screen. Any other kind ignores the pick.
 */
package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

/**
 * A dialog's list choice, handled by kind. Kind 1: the rotating-icons change interval; a new
 * choice is stored as "IconChangeDuration", shown, and sent to the floating button.
 */
public final class SelectionClickAction implements ItemSelectionListener {
    public final int selected;
    public final int kind;
    public final Object owner;

    /**
     * selected is the index already chosen when the dialog opened. It is compared with each new
     * pick.
     */
    public SelectionClickAction(int selected, int kind, Object owner) {
        this.selected = selected;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int which) {
        if (kind == 1) {
            ActivityMultipleIconsSetting setting = ((MultipleIconsClickListener) owner).setting;
            // Picking the current option again, or an index outside INTERVAL_OPTIONS_MS, changes
            // nothing. With four options, for example, a pick of 4 or -1 returns here.
            if (which == selected || which < 0 || which >= ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS.length) return;
            setting.intervalMs = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[which];
            AppEnvironment.multipleIcons().preferences.putLong("IconChangeDuration", setting.intervalMs);
            setting.updateIntervalLabel();
            // The broadcast goes through LocalBroadcastManager, so only receivers in this process
            // get it. The extra names the button the change is for.
            Intent intent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY");
            intent.putExtra("fromFbButtonId", setting.fromButtonId);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(setting).sendBroadcast(intent);
        }
    }
}
