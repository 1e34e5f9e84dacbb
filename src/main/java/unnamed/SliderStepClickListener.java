package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * The - (direction 0) and + (1) buttons of a slider row: move the slider one unit, up to the
 * maximum that maxValue gives, and report the new value like a drag does.
 */
public final class SliderStepClickListener implements View.OnClickListener {
    public final ActivityButtonSettings activity;
    public final SwitchRowBinding row;
    public final CompletionAction maxValue;
    public final ActionArgs onValueChanged;
    public final int direction;

    public SliderStepClickListener(ActivityButtonSettings activity, SwitchRowBinding row, CompletionAction maxValue, ActionArgs onValueChanged, int direction) {
        this.activity = activity;
        this.row = row;
        this.maxValue = maxValue;
        this.onValueChanged = onValueChanged;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        ActivityButtonSettings.stepSlider((Slider) row.slider, direction == 0 ? -1.0F : 1.0F, ((Float) maxValue.invoke()).floatValue(), onValueChanged);
    }
}
