package unnamed;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;

/** The icon generator's stroke slider, in tenths of the stroke width: redraws the preview's stroke. */
public final class StrokeSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final ActivityCircleIconGenerator generator;

    public StrokeSliderListener(int kind, ActivityCircleIconGenerator generator) {
        this.kind = kind;
        this.generator = generator;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        generator.strokeWidth = value / 10f;
        generator.previewDrawable.setStroke((int) (ButtonMasterUtils.getDensity() * generator.strokeWidth), generator.strokeColor);
    }
}
