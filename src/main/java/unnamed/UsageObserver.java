package unnamed;

import androidx.lifecycle.Lifecycle;

import com.obvania.buttonmaster.ui.ActivityAppMainEntry;

/**
 * Lets the entry screen hand on once the remote config has been fetched (or the fetch timed out):
 * it marks the launch as pending, to the intro while the "Intro" flag is set, else to the main
 * page. When no fetch will run there is nothing to wait for, so the launch is pending at once.
 */
public final class UsageObserver implements CompletionListener {
    public final ActivityAppMainEntry activity;

    public UsageObserver(ActivityAppMainEntry activity) {
        this.activity = activity;
        if (!RemoteConfig.getInstance().updatesEnabled.get()) {
            markPending();
        }
    }

    public final void markPending() {
        activity.introPending = AppSettings.getInstance().getBoolean("Intro", false);
        activity.resumePending = true;
    }

    @Override
    public final void onComplete() {
        RemoteConfig.getInstance().removeListener(this);
        markPending();
        // Already resumed: onResume has passed, so hand on here the way it would have.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !activity.destroyed) {
            activity.resumePending = false;
            if (activity.introPending) {
                activity.launchIntroPage();
            } else {
                AppSettings.getInstance().preferences.setBoolean("Intro", false);
                activity.launchMainPage();
            }
        }
    }
}
