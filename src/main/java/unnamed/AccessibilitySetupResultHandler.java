/*
 * Reacts to the result an activity returns to the accessibility setup screen, and the kind field
 * picks one of two reactions. In kind 0, an OK result moves on to the request for the
 * accessibility service, and any other result closes the screen. Any other kind runs checks on an
 * OK result: it shows the service declaration or the enable-service guide for the first step still
 * missing, and closes the screen when every check passes or the result is not OK.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;

public final class AccessibilitySetupResultHandler implements ActivityResultCallback {

    /**
     * Picks the branch in onActivityResult: 0 is the enable-request path, and every other value is
     * the checks path.
     */
    public final int kind;
    public final ActivityAccessibilitySetup activity;

    public AccessibilitySetupResultHandler(ActivityAccessibilitySetup activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ActivityAccessibilitySetup activityAccessibilitySetup = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;

        switch (i) {
            case 0:
                int i2 = ActivityAccessibilitySetup.DEFAULT_STATE;
                // A null result closes the screen, the same as a cancel.
                if (activityResult == null) {
                    activityAccessibilitySetup.finish();
                } else if (activityResult.getResultCode() == -1) {
                    boolean serviceRunning = false;
                    serviceRunning = ServiceAppAccessibility.serviceRunning;
                    AccessibilityChecker.requestEnable(activityAccessibilitySetup, true);
                } else {
                    activityAccessibilitySetup.finish();
                }
                return;

            default:
                int i4 = ActivityAccessibilitySetup.DEFAULT_STATE;

                // Only an OK result runs the checks below. Every other code skips them and falls
                // through to finish.
                if (activityResult.getResultCode() == -1) {
                    // On API 24 and above, an unaccepted declaration comes before the service
                    // checks. skipPermissionCheck is set before the declaration is shown, and the
                    // screen stays open.
                    if (Build.VERSION.SDK_INT >= 24 && !AppSettings.getInstance().isDeclarationAccepted()) {
                        activityAccessibilitySetup.skipPermissionCheck = true;
                        activityAccessibilitySetup.showServiceDeclaration();
                        return;
                    }

                    if (activityAccessibilitySetup.serviceType == 1) {
                        boolean serviceRunning2 = false;
                        serviceRunning2 = ServiceAppAccessibility.serviceRunning;
                        // If the checker reports the service as enabled, control falls past the
                        // type 2 and type 3 tests, which cannot match type 1, and reaches finish.
                        if (AccessibilityChecker.isEnabled(true)) {
                        } else {
                            activityAccessibilitySetup.showEnableServiceGuide();
                            return;
                        }
                    }

                    if (activityAccessibilitySetup.serviceType == 2 && !ServiceAccBtn.isRunning()) {
                        activityAccessibilitySetup.showEnableServiceGuide();
                        return;
                    }

                    if (activityAccessibilitySetup.serviceType == 3 && !AccessibilityPermission.isGranted()) {
                        activityAccessibilitySetup.showEnableServiceGuide();
                        return;
                    }
                }

                // Reached when the result is not OK, or when the checks for the current
                // serviceType all passed.
                activityAccessibilitySetup.finish();
                return;
        }
    }
}
