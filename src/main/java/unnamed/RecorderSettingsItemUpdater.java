package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/** SettingsItemUpdater for the screen recorder's settings rows. */
public final class RecorderSettingsItemUpdater extends SettingsItemUpdater {
    public RecorderSettingsItemUpdater(ActivityScreenRecorderSettings activity, String key) {
        super(activity, key, 3);
    }
}
