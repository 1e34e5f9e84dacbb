/*
 * Handles clicks on a positioning screen's two buttons. Mode 0 returns the chosen point and the
 * current screen orientation as result extras with RESULT_OK; any other mode finishes with
 * RESULT_CANCELED and no data.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

// mode 0: confirm button — return the chosen position and finish with a result
// mode 1: cancel button — finish without a position
public final class PositionConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final MenuPositioningActivity activity;

    public PositionConfirmClickListener(MenuPositioningActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int requestCode = MenuPositioningActivity.REQUEST_CODE;

                Intent result = new Intent();
                StringPair position = this.activity.getPosition();
                // Both halves of getPosition's pair must be Numbers; the float coordinates are
                // truncated toward zero, so (120.7, -3.9) becomes Point(120, -3).
                float x = ((Number) position.first).floatValue();
                float y = ((Number) position.second).floatValue();
                Point point = new Point((int) x, (int) y);

                // Commits the position before the result is set and the activity finishes.
                this.activity.commitPosition();
                result.putExtra("extra_position", point);
                // The orientation comes from the current configuration, so the caller learns which
                // orientation the point was chosen in.
                result.putExtra("extra_orientation", this.activity.getResources().getConfiguration().orientation);

                int resultCode = -1; // Activity.RESULT_OK
                this.activity.setResult(resultCode, result);
                this.activity.finish();
                break;
            }
            default: {
                int requestCode = MenuPositioningActivity.REQUEST_CODE;

                int resultCode = 0; // Activity.RESULT_CANCELED
                this.activity.setResult(resultCode);
                this.activity.finish();
                break;
            }
        }
    }
}
