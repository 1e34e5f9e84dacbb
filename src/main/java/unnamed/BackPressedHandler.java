package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The back-press callback every LicensedBaseActivity registers. It hands the press on to the
 * callbacks below it (a fragment back stack) and, when none takes it, the screen closes as usual.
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
        setEnabled(false);
        try {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } finally {
            setEnabled(true);
        }
    }
}
