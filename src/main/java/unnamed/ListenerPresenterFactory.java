/*
 * The positive button and cancelling both run the same action, which is chosen by kind, and the
 * screen always finishes afterwards.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Buttons of the licence error dialog: 1 closes the screen, 2 opens the app's store page,
 * 3 opens the system's network settings.
 */
public final class ListenerPresenterFactory implements PositiveButtonListener, NegativeButtonListener {
    public final FragmentActivity activity;
    public final int kind;

    public ListenerPresenterFactory(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void run() {
        Intent intent;
        if (kind == 2) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        } else if (kind == 3) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            // Any kind other than 2 or 3, including 1, only finishes the screen.
            activity.finish();
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.error("LicenseManager", "No activity for " + intent);
        }
        activity.finish();
    }

    @Override
    public void onPositiveButtonClick() {
        run();
    }

    @Override
    public void onCancel() {
        run();
    }
}
