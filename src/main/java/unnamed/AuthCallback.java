/*
 * Ends the fake screen-off screen once the biometric prompt recognises the user, by having the
 * success callback call the activity's cancelAndFinish.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** A recognised fingerprint ends the fake screen-off. */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final ActivityFakeScreenOff activity;

    public AuthCallback(ActivityFakeScreenOff activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Only success is handled here; errors and failed attempts change nothing on the screen.
        activity.cancelAndFinish();
    }
}
