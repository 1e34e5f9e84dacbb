/*
 * Callback that stores a switch's new on/off state in one of the button settings screen's expanded
 * flags and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * One listener class serves four switches. Kind 0 sets appearanceExpanded, 1 sets actionExpanded, 2 sets
 * positionExpanded, and any other kind sets advancedExpanded.
 */
public final class SettingToggleListener implements ActionArgs {
    /**
     * Chosen at construction and fixed. It selects the flag that invoke writes.
     */
    public final int kind;
    public final ActivityButtonSettings settings;

    public SettingToggleListener(int i, ActivityButtonSettings activityButtonSettings) {
        this.kind = i;
        this.settings = activityButtonSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ActivityButtonSettings activityButtonSettings = this.settings;
        // The argument must be a non-null Boolean. Another type fails the cast, and null throws
        // when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        switch (i) {
            case 0:
                activityButtonSettings.appearanceExpanded = booleanValue;
                return unit;
            case 1:
                activityButtonSettings.actionExpanded = booleanValue;
                return unit;
            case 2:
                activityButtonSettings.positionExpanded = booleanValue;
                return unit;
            // Catches kind 3 as well as any value outside 0 to 2.
            default:
                activityButtonSettings.advancedExpanded = booleanValue;
                return unit;

        }
    }
}
