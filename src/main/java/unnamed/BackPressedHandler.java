package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The back-press callback every LicensedBaseActivity registers: back closes the screen. Callbacks
 * added later (a navigation host's) still come first.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int kind;
    public final LicensedBaseActivity activity;

    public BackPressedHandler(int kind, LicensedBaseActivity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
