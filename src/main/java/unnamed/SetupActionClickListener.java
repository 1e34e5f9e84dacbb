package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;

/**
 * The accessibility setup screen's buttons. 0 agrees to the declaration; 1 and 8 open the other
 * lock methods; 2 and 7 the FAQ; 4, 6 and 10 the system's accessibility settings; 3, 5, 9 and 11
 * (cancel, disagree) close the screen.
 */
public final class SetupActionClickListener implements View.OnClickListener {
    public final ActivityAccessibilitySetup activity;
    public final int kind;

    public SetupActionClickListener(ActivityAccessibilitySetup activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityAccessibilitySetup a = activity;
        switch (kind) {
            case 0:
                AppSettings.getInstance().preferences.putBoolean("AppAccServiceUserAgreed", true);
                // After the declaration, the guide follows unless the service is on already.
                if (a.serviceType == 4 || a.serviceType == 1 && AccessibilityChecker.isEnabled(true)) {
                    a.finish();
                } else {
                    a.showEnableServiceGuide();
                }
                return;
            case 1:
            case 8:
                ActivityLockScreenSettings.launch(a);
                a.finish();
                return;
            case 2:
            case 7:
                ButtonMasterUtils.openFaq("");
                return;
            case 4:
            case 6:
            case 10:
                ActivityAccessibilitySetup.openServiceSettings(a.serviceType, a, a.serviceClassName);
                a.finish();
                return;
            default:
                a.finish();
        }
    }
}
