/*
 * Dispatches clicks on the edge panel settings screen by the kind fixed at construction. The
 * sensitivity and colour cases run as coroutines in the activity's lifecycle scope through
 * CoroutineLauncher, with 3 as its last argument. The app-list cases call the activity's static
 * launchers, kind 4 forwards the click to the separate-position row, and every other kind hides
 * the preview tooltip.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * Clicks of the edge panel screen: 0 the sensitivity dialog, 1 the colour picker (premium),
 * 2 and 3 the app lists of auto-hide and auto-show, 4 the separate-position row, 5 the preview.
 */
public final class EdgePanelSettingsClickListener implements View.OnClickListener {
    public final ActivityEdgePanelSettings activity;
    public final int kind;

    public EdgePanelSettingsClickListener(ActivityEdgePanelSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 2 makes EdgePanelSettingsTask open the sensitivity dialog. It gets the
                // activity's binding, and the task shows nothing when that binding is null.
                CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null,
                        new EdgePanelSettingsTask(2, activity.binding, null, activity), 3);
                break;
            case 1:
                if (!activity.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activity, "edge_gesture_color", activity.getString(R.string.lec_trigger_color));
                } else {
                    // Only reached in premium state; without it the premium dialog is shown and no
                    // coroutine starts.
                    CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null, new EdgePanelSettingsCase(activity, null, 1), 3);
                }
                break;
            case 2:
                ActivityEdgePanelSettings.launchRefresh(activity);
                break;
            case 3:
                ActivityEdgePanelSettings.launchReload(activity);
                break;
            case 4:
                activity.binding.separatePositionRow.root.performClick();
                break;
            default:
                activity.hidePreviewTooltip();
        }
    }
}
