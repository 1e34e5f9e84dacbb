package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * The recorder's result page and result notification exclude each other: 0, the page was turned
 * on, so the notification goes off; 1, the other way round.
 */
public final class ScreenSettingRunnable implements Runnable {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;

    public ScreenSettingRunnable(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.listView == null) {
            return;
        }
        if (kind == 0) {
            activity.toggleResultInNotify();
        } else {
            activity.toggleResultPage();
        }
    }
}
