package unnamed;

import android.view.View;

/**
 * View binding of the quick settings screen (layout act_quick_settings), filled field by field.
 */
public final class QuickSettingsBinding {
    public View root;
    public Object actionGroup, featureDescription, featureTip, flashlightGroup, lockScreenGroup;
    public Object lunaLayout, openQuickSettings, qrScannerGroup, screenRecorderGroup, screenshotGroup;
    public Object volumeGroup;

    public QuickSettingsBinding(int unused) {
    }

    public View getRoot() {
        return root;
    }
}
