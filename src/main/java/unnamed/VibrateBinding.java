/*
 * Keeps the root of the vibration dialog and six of its views, stored in the order the constructor
 * receives them; the child fields are untyped, so each reader casts to the widget it expects.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the vibration dialog (layout dlg_main_vibrate).
 */
public final class VibrateBinding {
    public View root;
    public Object durationSlider, durationValue, strengthGroup, strengthSlider, strengthTitle;
    public Object testVibrateButton;

    public VibrateBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        this.root = root;
        durationSlider = v1;
        durationValue = v2;
        strengthGroup = v3;
        strengthSlider = v4;
        strengthTitle = v5;
        testVibrateButton = v6;
    }

    public View getRoot() {
        return root;
    }
}
