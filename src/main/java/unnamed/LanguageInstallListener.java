/*
 * Reacts to each state update of a Play Feature Delivery split install session for the chosen
 * locale, logging every status. While the session is pending, downloading, downloaded or
 * installing, the fragment shows its progress. When the split is installed, the listener
 * unregisters, hides the progress, applies the locale and closes the task's activities so the
 * language takes effect. When the install fails or is cancelled, it unregisters and hides the
 * progress only.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import java.util.Locale;

/**
 * Follows the download of a language split asked for by the language dialog: shows the progress
 * while it runs, and once installed applies the language and restarts the task, as an installed
 * language does at once.
 */
public final class LanguageInstallListener implements SplitInstallStateUpdatedListener {
    public final FragmentAdvancedSettings fragment;
    public final Locale locale;
    public final FragmentActivity activity;

    public LanguageInstallListener(FragmentAdvancedSettings fragment, Locale locale, FragmentActivity activity) {
        this.fragment = fragment;
        this.locale = locale;
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState state) {
        Logger2.debug("FragmentAdvancedSettings", "showAppLanguageSettingDlg install state: " + state.status());
        switch (state.status()) {
            case SplitInstallSessionStatus.PENDING:
            case SplitInstallSessionStatus.DOWNLOADING:
            case SplitInstallSessionStatus.DOWNLOADED:
            case SplitInstallSessionStatus.INSTALLING:
                // Every update in these states calls showProgress(true) again, so the call must
                // tolerate repeats.
                fragment.showProgress(true);
                return;
            case SplitInstallSessionStatus.INSTALLED:
                // The listener unregisters on each terminal status, so no later update reaches it.
                fragment.splitInstallManager.unregisterListener(this);
                fragment.showProgress(false);
                fragment.applyLanguage(locale);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity.
                activity.finishAffinity();
                return;
            case SplitInstallSessionStatus.FAILED:
            case SplitInstallSessionStatus.CANCELED:
                fragment.splitInstallManager.unregisterListener(this);
                fragment.showProgress(false);
                return;
            // Other statuses, such as a request for user confirmation, leave the progress as it
            // is.
            default:
        }
    }
}
