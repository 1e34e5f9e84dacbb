/*
 * Supplies the four row labels of the position-mode chooser and passes the chosen row index to the
 * listener. Everything else comes from SwipeModeAdapter.
 */
package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

/** The rows of the position-mode chooser: free, fixed, edge and auto move back. */
public final class PositionAdapter extends SwipeModeAdapter {

    public PositionAdapter(ActivityButtonSettings settings, AlertDialogFragment dialog, int mode, SwipeModeListener listener) {
        super(settings, dialog, mode, listener);
    }

    @Override
    public int[] labels() {
        // The array order fixes the indices sent to onPositionModeChosen: 0 free, 1 fixed, 2 edge,
        // 3 auto move back.
        return new int[]{R.string.lec_button_position_free, R.string.lec_button_position_fixed,
                R.string.lec_button_position_edge, R.string.lec_button_position_auto_move_back};
    }

    @Override
    public void onChosen(int index) {
        listener.onPositionModeChosen(index);
    }
}
