package unnamed;

import android.view.View;

/**
 * View binding of the physical buttons screen (layout act_physical_btn_settings).
 */
public final class SettingsBinding {
    public View root;
    public Object fab, featureTip, scrollViewItems, volumeDownGroup, volumeUpGroup, lunaGroup;

    public SettingsBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        this.root = root;
        fab = v1;
        featureTip = v2;
        lunaGroup = v3;
        scrollViewItems = v4;
        volumeDownGroup = v5;
        volumeUpGroup = v6;
    }

    public View getRoot() {
        return root;
    }
}
