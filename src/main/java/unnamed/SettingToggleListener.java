package unnamed;

import kotlin.Unit;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * One listener class serves four switches. Kind 0 sets isOptionA, 1 sets isOptionB, 2 sets
 * hideRightStrip, and any other kind sets hideBottomStrip.
 */
public final class SettingToggleListener implements ActionArgs {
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
        // Unboxing throws if the value passed in is null.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        switch (i) {
            case 0:
                activityButtonSettings.isOptionA = booleanValue;
                return unit;
            case 1:
                activityButtonSettings.isOptionB = booleanValue;
                return unit;
            case 2:
                activityButtonSettings.hideRightStrip = booleanValue;
                return unit;
            default:
                activityButtonSettings.hideBottomStrip = booleanValue;
                return unit;

        }
    }
}
