package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects a screen once its context is available (before onCreate runs). The base screen and each
 * compose screen register one (kind 1 to 5); all call the screen's injectDependencies, whose own
 * flag makes the repeats no-ops.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final LicensedBaseActivity activity;

    public ContextAvailableInjector(LicensedBaseActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectDependencies();
    }
}
