/*
 * Each instance serves one gesture row, keyed by actionKey. A click either stops at the premium
 * dialog or stores the key in activity.pendingKey and launches the picker on
 * activity.overlayPermissionLauncher with the ButtonItem built from that gesture's JSON in the
 * view model's current config.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/**
 * A gesture row of the edge panel screen: rows with a VIP badge only ask for premium while
 * unpaid; otherwise the action picker opens for that gesture, its current action preselected.
 */
public final class ActionRowClickListener implements View.OnClickListener {
    public final ImageView vipIcon;
    public final ActivityEdgePanelSettings activity;
    public final int titleRes;
    public final String actionKey;

    public ActionRowClickListener(ImageView vipIcon, ActivityEdgePanelSettings activity, int titleRes, String actionKey) {
        this.vipIcon = vipIcon;
        this.activity = activity;
        this.titleRes = titleRes;
        this.actionKey = actionKey;
    }

    @Override
    public void onClick(View view) {
        // A null vipIcon marks a row without the badge, and that row skips the premium check. The
        // dialog's key is built from the gesture key, for example "edge_gesture_swipe_up".
        if (vipIcon != null && !activity.isPremiumState()) {
            ButtonMasterUtils.showPremiumDialog(activity, "edge_gesture_" + actionKey, activity.getString(titleRes));
            return;
        }
        // The key is stored before the launch, so it is already set when the picker's result
        // arrives.
        activity.pendingKey = actionKey;
        BallConfig config = activity.getViewModel().uiState.flow.getValue().config;
        String json = null;
        // With no config, json stays null and is passed on unchanged.
        if (config != null) {
            switch (actionKey) {
                case "tap": json = config.tapItem(); break;
                case "long_press": json = config.longPressItem(); break;
                case "swipe_up": json = config.swipeUpItem(); break;
                case "swipe_down": json = config.swipeDownItem(); break;
                // Any key other than the four above, an unknown one included, reads the
                // swipe-inward item.
                default: json = config.swipeInwardItem();
            }
        }
        activity.overlayPermissionLauncher.launch(AnalyticsLogger.createPickerIntent(activity, 37, 37, 0,
                ButtonActionStore.getButtonItem(json), -1L));
    }
}
