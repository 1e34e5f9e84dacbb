/*
 * Stores each slider move in the vibration dialog's fields, truncated to an int, whether the move
 * came from the user or from code. Nothing is applied or saved here.
 */
package unnamed;

import com.google.android.material.slider.Slider;

/** The vibration dialog's sliders: kind 0 sets the duration, kind 1 the strength. */
public final class SliderListener implements Slider.OnChangeListener {
    public final VibrateSettingsDialog dialog;
    public final int kind;

    public SliderListener(VibrateSettingsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (kind == 0) {
            dialog.durationValue = (int) value;
        } else {
            dialog.strengthValue = (int) value;
        }
    }
}
