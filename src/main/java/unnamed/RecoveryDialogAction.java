package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.obvania.buttonmaster.ui.ActivityMainPage;

/**
 * The "restart the feature's service" dialog: Go to settings opens the app's notification settings
 * and asks the main page to retry on return; Close leaves the recovery pending.
 */
public final class RecoveryDialogAction implements PositiveButtonListener, NegativeButtonListener {
    public final ActivityMainPage activity;
    public final PendingRecovery recovery;

    public RecoveryDialogAction(ActivityMainPage activity, PendingRecovery recovery) {
        this.activity = activity;
        this.recovery = recovery;
    }

    @Override
    public final void onCancel() {
        activity.retryRequested = true;
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    @Override
    public final void onPositiveButtonClick() {
    }
}
