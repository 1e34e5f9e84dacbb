package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;

/**
 * The fake screen-off settings' "go to settings" buttons: 1 the system security settings (the
 * screen's lock timeout), 2 biometric enrolment (security settings before Android 11).
 */
public final class SettingsButtonListener implements NegativeButtonListener {
    public final ActivityFakeScreenOffSettings activity;
    public final int kind;

    public SettingsButtonListener(ActivityFakeScreenOffSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        Intent intent = kind == 2 && Build.VERSION.SDK_INT >= 30
                ? new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                : new Intent(Settings.ACTION_SECURITY_SETTINGS);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
