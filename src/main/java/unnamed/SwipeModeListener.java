package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * Stores the row picked in the swipe-mode chooser (0 long press, 1 direct) or in the
 * position-mode chooser (0 free, 1 fixed, 2 edge, 3 auto move back), tells the running button and
 * redraws the row. current is the value the chooser opened with.
 */
public final class SwipeModeListener {
    public final int current;
    public final ActivityButtonSettings settings;

    public SwipeModeListener(int current, ActivityButtonSettings settings) {
        this.current = current;
        this.settings = settings;
    }

    public void onSwipeModeChosen(int index) {
        if (index != current && settings.prefs != null) {
            settings.prefs.store.putLong("LongPressGestureTriggerMode", index);
            FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
        }
        settings.bindSwipeMode();
    }

    public void onPositionModeChosen(int mode) {
        if (mode != current && settings.prefs != null) {
            settings.prefs.store.putInt(mode, "Pos");
            FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
        }
        settings.bindPositionMode(settings.isAccBtnSettings);
    }
}
