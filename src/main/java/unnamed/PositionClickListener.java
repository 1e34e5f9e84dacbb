package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/** The settings button of the position-mode row: opens the auto-move-back dialog for the mode. */
public final class PositionClickListener implements View.OnClickListener {
    public final ActivityButtonSettings activity;
    public final Integer mode;
    public final int kind;

    public PositionClickListener(ActivityButtonSettings activity, Integer mode, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.showIdleModeDialog(mode == null ? 0 : mode, activity.buttonId);
    }
}
