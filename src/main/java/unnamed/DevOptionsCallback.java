/*
 * Handles both buttons of the developer-options warning dialog. Each path first saves the checkbox
 * and dismisses the dialog, then finishes the helper activity, so the activity closes after either
 * choice. Only the positive path tries to open the system's developer settings, and it shows a
 * toast when starting that screen throws.
 */
package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The developer-options warning's buttons: a ticked "don't show again" box turns the warning off
 * (AppPreferences.isDevOptionsShortcutEnabled); the positive button opens developer options.
 */
public final class DevOptionsCallback implements PositiveButtonListener, NegativeButtonListener {
    public final ActivityPerformActionHelper activity;
    public final MySwitchButton checkBox;
    public final AlertDialogFragment dialog;

    public DevOptionsCallback(ActivityPerformActionHelper activity, MySwitchButton checkBox, AlertDialogFragment dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        // Saving first keeps the user's choice even when the settings launch below fails.
        saveChoice();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.show(activity.getString(com.obvania.buttonmasterpaid.R.string.lec_msg_not_support_function));
        }
        // Runs whether the launch succeeded or fell into the catch.
        activity.finish();
    }

    @Override
    public void onCancel() {
        saveChoice();
        activity.finish();
    }

    private void saveChoice() {
        if (checkBox.isChecked()) {
            // Only a ticked box writes. An unticked one leaves any earlier value alone, so this
            // code never turns the warning back on.
            AppGlobals.appPreferences.settings.putBoolean("DevOptionsWarning", false);
        }
        // Allowing state loss lets the dismissal go through even if the activity's state has
        // already been saved.
        dialog.dismissAllowingStateLoss();
    }
}
