package unnamed;

import android.content.Context;

/** The tamper check the main page runs on each resume: the app counts as tampered unless its signer matches. */
public final class PiracyChecker {
    public static final PiracyChecker instance = new PiracyChecker();

    public PiracyChecker getLicenseChecker() {
        return this;
    }

    public boolean isTampered(Context context) {
        return !SignatureConfig.matches(context);
    }
}
