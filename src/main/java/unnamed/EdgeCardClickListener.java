/*
 * Opens the edge panel settings screen for one side, passing the side's enum name as extra_side. A
 * tap on the left card shows the premium dialog instead while the activity reports no premium
 * state; that dialog is tagged edge_gesture_left and carries the card title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/** Opens one edge's settings; the left edge only asks for premium while unpaid. */
public final class EdgeCardClickListener implements View.OnClickListener {
    public final Side side;
    public final ActivityEdgeMultiSettings activity;
    public final String title;

    public EdgeCardClickListener(Side side, ActivityEdgeMultiSettings activity, String title) {
        this.side = side;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        // Only LEFT is gated; every other side opens the settings directly.
        if (side == Side.LEFT && !activity.isPremiumState()) {
            ButtonMasterUtils.showPremiumDialog(activity, "edge_gesture_left", title);
            return;
        }
        activity.startActivity(new Intent(activity, ActivityEdgePanelSettings.class).putExtra("extra_side", side.name()));
    }
}
