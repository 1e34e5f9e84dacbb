/*
 * One object serves as every listener of CountdownSettingsDialog and works directly on the
 * dialog's fields. Each slider change is stored in defaultCountdown and shown in valueText, while
 * the formatter supplies the slider's own label. Cancel hands the stored value to the callback.
 * The positive button does nothing here.
 */
package unnamed;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

/**
 * CountdownSettingsDialog's buttons, slider and slider label. The enable button reports the chosen value; the close
 * and cancel buttons only close (in edit mode the dialog reports the value as it closes).
 */
public final class CountdownDialogListener implements PositiveButtonListener, NegativeButtonListener, Slider.OnChangeListener, LabelFormatter {
    public final CountdownSettingsDialog dialog;

    public CountdownDialogListener(CountdownSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
    }

    @Override
    public void onCancel() {
        // The callback is cleared after reporting, so a second cancel reports nothing.
        if (dialog.callback != null) {
            dialog.callback.onCountdownChanged(dialog.defaultCountdown);
            dialog.callback = null;
        }
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The value is stored on every change, whether from the user or not, so defaultCountdown
        // always matches the slider.
        dialog.defaultCountdown = value;
        // With showOffLabel set, values at or below the minimum read as off. For example, min 0
        // and value 0 show offLabelResId if it is positive, or else the default off text.
        if (dialog.showOffLabel && value <= dialog.valueMin) {
            dialog.valueText.setText(dialog.offLabelResId > 0 ? dialog.offLabelResId : R.string.lec_feature_off);
        } else if (dialog.stepIsFractional) {
            // Fractional steps show one decimal in the app's locale, for example 1.5.
            dialog.valueText.setText(dialog.getString(R.string.lec_second, ButtonMasterUtils.formatLocalized(ButtonMasterUtils.appContext, "%.1f", value)));
        } else {
            // Whole steps are truncated to int and pick the plural form, so 3.0 shows the form for
            // 3.
            dialog.valueText.setText(dialog.getResources().getQuantityString(R.plurals.duration_seconds, (int) value, (int) value));
        }
    }

    @Override
    public String getFormattedValue(float value) {
        // Same number format as valueText, but without the off case.
        return dialog.stepIsFractional ? ButtonMasterUtils.formatLocalized(ButtonMasterUtils.appContext, "%.1f", value) : String.valueOf((int) value);
    }
}
