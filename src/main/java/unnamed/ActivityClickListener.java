package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * Slider listeners of the button settings screen, by kind: 0 hands the value on to an ActionArgs
 * (the position rows), 1 is the size slider (value = scale * 2 - 100), 2 the opacity slider
 * (0..255). A size or opacity that differs from the screen's is shown in the preview and saved,
 * which also tells the running button; the +/- buttons move the slider, so they come here too.
 */
public final class ActivityClickListener implements Slider.OnChangeListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (kind == 0) {
            if (fromUser) {
                ((ActionArgs) target).invoke((int) value);
            }
            return;
        }
        ActivityButtonSettings settings = (ActivityButtonSettings) target;
        if (kind == 1) {
            float scale = (value + 100.0F) / 2.0F;
            if (scale == settings.scale) {
                return;
            }
            settings.setPreviewScale(scale);
        } else {
            if ((int) value == settings.alpha) {
                return;
            }
            settings.alpha = (int) value;
            ((View) settings.rootBinding.previewIcon).setAlpha(value / 255.0F);
        }
        settings.saveAndApply(false, false);
    }
}
