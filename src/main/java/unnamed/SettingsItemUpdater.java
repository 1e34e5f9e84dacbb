package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Posted by SettingsListAdapter right after a settings row is handed to its list (screen 0 lock
 * screen, 1 lock touch screen, 2 screenshot; RecorderSettingsItemUpdater: the screen recorder):
 * once the row is attached, its switch is set to the bound state at once, without the toggle
 * animation.
 */
public class SettingsItemUpdater implements Runnable {
    public final Activity activity;
    public final String key;
    public final int screen;

    public SettingsItemUpdater(Activity activity, String key, int screen) {
        this.activity = activity;
        this.key = key;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        View row = activity.getWindow().getDecorView().findViewWithTag(key);
        if (row != null) {
            row.jumpDrawablesToCurrentState();
        }
    }
}
