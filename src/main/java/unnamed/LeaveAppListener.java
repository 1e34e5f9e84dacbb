package unnamed;

import com.obvania.buttonmaster.ui.ActivityLeaveAppDialog;

/**
 * The leave-app dialog's buttons: Yes closes the app's task, No (and cancelling) only closes the
 * dialog's screen.
 */
public final class LeaveAppListener implements PositiveButtonListener, NegativeButtonListener, CancelListener {
    public final ActivityLeaveAppDialog activity;

    public LeaveAppListener(ActivityLeaveAppDialog activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClick() {
        activity.finishAffinity();
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }
}
