/*
 * Runs one main-page promo step, chosen by kind, and each step reads the shared settings store
 * from AppGlobals.prefs.
 */
package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;

/**
 * The main page's promo tasks: 0 the premium tip, 1 the release notes of a new version, 2 the
 * rating prompt.
 */
public final class PromoAction implements Runnable {
    public final ActivityMainPage activity;
    public final int kind;

    public PromoAction(ActivityMainPage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SettingsStore store = AppGlobals.prefs.settings;
        switch (kind) {
            case 0:
                // The count goes up before the dialog shows; putInt takes the value first and the
                // key second. A stored 2 becomes 3.
                store.putInt(store.prefs.getInt("premium_tip_show_count", 0) + 1, "premium_tip_show_count");
                AnalyticsLogger.showPremiumDialog(activity, "premium_tip", "", false);
                break;
            case 1:
                // The flag is cleared before the notes start, so a later launch does not open them
                // again.
                store.putBoolean("ShowReleaseNoteOnLaunchEnabled", false);
                activity.startActivity(new Intent(activity, ActivityReleaseNote.class).putExtra("fromUpdate", true));
                break;
            // Any kind other than 0 or 1 shows the rating prompt.
            default:
                ButtonMasterUtils.showRatingDialog(activity, false);
        }
    }
}
