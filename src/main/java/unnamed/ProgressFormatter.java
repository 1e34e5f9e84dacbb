package unnamed;

import com.google.android.material.slider.LabelFormatter;

/** A slider's label: the value as a percentage. */
public interface ProgressFormatter extends LabelFormatter {
    String formatPercent(float value);

    @Override
    default String getFormattedValue(float value) {
        return formatPercent(value);
    }
}
