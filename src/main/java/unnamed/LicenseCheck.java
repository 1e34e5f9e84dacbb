package unnamed;

import android.content.Context;

/**
 * The app's licence and tamper state as the accessibility service reads it: flagged when the
 * signing certificate doesn't match or the stored licence check did not end licensed.
 */
public final class LicenseCheck {
    public static final LicenseCheck instance = new LicenseCheck();

    public final class State {
        public boolean isFlagged(Context context) {
            return !SignatureConfig.matches(context) || !LicenseManager.readLicensed(context);
        }
    }

    private final State state = new State();

    public State getState() {
        return state;
    }
}
