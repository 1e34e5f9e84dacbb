package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Follow-ups on the screenshot settings. The result page (0) and the result notification (2)
 * exclude each other: turning one on turns the other off. 1: back with the accessibility service
 * on, the bypass is turned off as asked.
 */
public final class ScreenshotSettingsTask implements Runnable {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public ScreenshotSettingsTask(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.listView == null) {
            return;
        }
        if (kind == 0) {
            activity.toggleResultNotification();
        } else if (kind == 1) {
            activity.toggleBypassWarning();
        } else {
            activity.toggleResultPage();
        }
    }
}
