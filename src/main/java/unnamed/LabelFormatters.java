package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * Value labels of the opacity sliders, in percent: kind 4 for an alpha of 0..255 (button
 * settings), any other kind for a value that already is a percentage (idle mode dialog).
 */
public final class LabelFormatters implements LabelFormatter {
    public final int kind;

    public LabelFormatters(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return (kind == 4 ? Math.round(value * 100.0F / 255.0F) : Math.round(value)) + "%";
    }
}
