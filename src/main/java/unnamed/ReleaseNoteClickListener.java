package unnamed;

import android.os.Build;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The release-note screen's buttons: 0 give five stars and 1 check for updates (both open the
 * store page), 2 the "notify on update" row, which asks for the notification permission first
 * where it is missing.
 */
public final class ReleaseNoteClickListener implements View.OnClickListener {
    public final ActivityReleaseNote activity;
    public final int kind;

    public ReleaseNoteClickListener(ActivityReleaseNote activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public static void setNotifyEnabled(ActivityReleaseNote activity, boolean enabled) {
        AppGlobals.prefs.settings.putBoolean("AppUpdateFinishNotifyEnabled", enabled);
        ((MySwitchButton) ((RationaleBinding) activity.binding.updateNotifyGroup).toggle).setChecked(enabled);
    }

    /** Turns notifying on, through the permission request where the permission is missing. */
    public static void enableNotify(ActivityReleaseNote activity) {
        if (Build.VERSION.SDK_INT >= 33 && PermissionChecker.lacksPermissions(PermissionList.PERMISSIONS)) {
            activity.notifyPermissionLauncher.launch(PermissionList.PERMISSIONS);
        } else {
            setNotifyEnabled(activity, true);
        }
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            if (((MySwitchButton) ((RationaleBinding) activity.binding.updateNotifyGroup).toggle).isChecked()) {
                setNotifyEnabled(activity, false);
            } else {
                enableNotify(activity);
            }
            return;
        }
        if (kind == 0) {
            AppGlobals.prefs.settings.putBoolean("RatingEnabled", true);
            ActivityReleaseNote.releaseNoteShown = true;
        }
        ButtonMasterUtils.openPlayStoreListing(activity.getPackageName());
    }
}
