package unnamed;

import android.view.View;

/**
 * View binding of the quick settings screen (layout act_quick_settings), filled field by field.
 */
public final class QuickSettingsBinding {
    public View root;
    public Object actionGroup, featureDescription, featureTip, flashlightGroup, lockScreenGroup, lunaLayout, openQuickSettings, qrScannerGroup;
    public Object screenRecorderGroup, screenshotGroup, volumeGroup;

    public QuickSettingsBinding(int unused) {
    }

    public View getRoot() {
        return root;
    }
}
