package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * The sound dialog's buttons and its volume label. Close and Cancel only close it; Enable turns
 * the sound on, so that onDestroy saves it. The volume shows as a whole step.
 */
public final class SliderLabelFormatter implements LabelFormatter, PositiveButtonListener, NegativeButtonListener {
    public final SoundSettingsFragment fragment;

    public SliderLabelFormatter(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }

    @Override
    public void onPositiveButtonClick() {
    }

    @Override
    public void onCancel() {
        fragment.locked = true;
    }
}
