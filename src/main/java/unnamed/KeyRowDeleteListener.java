/*
 * Deletes one custom hardware key when its delete button is clicked. It first removes the key's
 * mapping, enabled flag and custom name from the physical-button preferences, then its single,
 * double and long press actions from the action store, and last its row on the settings screen.
 * Rows in the scrolling RelativeLayout are chained with BELOW rules, so the following row is
 * re-anchored before this row is removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

/**
 * Removes a custom hardware key: its mapping, its switch and its actions, and its row; the row
 * below it moves up to the row above.
 */
public final class KeyRowDeleteListener implements View.OnClickListener {
    public final ActivityPhysicalBtnSettings activity;
    public final int viewId;
    public final int keyCode;

    public KeyRowDeleteListener(ActivityPhysicalBtnSettings activity, int viewId, int keyCode) {
        this.activity = activity;
        this.viewId = viewId;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.getPhysicalButtonInstance().settings.edit()
                .remove("MappingKey_" + keyCode)
                .remove("KeyEnabled_" + keyCode)
                .remove("CustomName_" + keyCode)
                .apply();
        // Actions of a custom key are stored under the key code plus 10000, e.g. key code 24
        // stores them under Single10024, Double10024 and Long10024.
        int type = keyCode + 10000;
        new ButtonActionStore(activity).prefs.edit()
                .remove("Single" + type).remove("Double" + type).remove("Long" + type).apply();
        // The preferences are already cleared at this point, so a missing binding or row only
        // skips the on-screen update.
        if (activity.binding == null) {
            return;
        }
        ViewGroup container = (RelativeLayout) activity.binding.scrollViewItems;
        View row = container.findViewById(viewId);
        if (row == null) {
            return;
        }
        int index = container.indexOfChild(row);
        if (index + 1 < container.getChildCount()) {
            View next = container.getChildAt(index + 1);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) next.getLayoutParams();
            // The next row is anchored to the previous row, or to the container top when the
            // removed row was first; otherwise it would stay BELOW an id that is no longer in the
            // container.
            if (index > 0) {
                params.addRule(RelativeLayout.BELOW, container.getChildAt(index - 1).getId());
            } else {
                params.removeRule(RelativeLayout.BELOW);
            }
            next.setLayoutParams(params);
        }
        container.removeView(row);
    }
}
