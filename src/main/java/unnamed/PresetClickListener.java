package unnamed;

import android.view.View;
import android.widget.Button;

import com.obvania.buttonmasterpaid.R;

/**
 * Mode 0 toggles the container between the presets page (0) and the custom page (1) and relabels
 * the button. A title resource of 0 falls back to the default string.
 */
public final class PresetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ColorPickerDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                dialog.container.removeAllViews();
                if (dialog.page != 0) {
                    if (dialog.page == 1) {
                        dialog.page = 0;
                        Button btn = (Button) v;
                        int titleRes = dialog.presetsTitle;
                        btn.setText(titleRes == 0 ? R.string.cpv_presets : titleRes);
                        dialog.container.addView(dialog.presetsView());
                    }
                } else {
                    dialog.page = 1;
                    ((Button) v).setText(
                            dialog.customTitle == 0 ? R.string.cpv_custom : dialog.customTitle);
                    dialog.container.addView(dialog.customView());
                }
                break;
            }

            // For any other mode, the color is selected and the dialog dismissed only when the
            // picker's color equals selectedColor.
            default: {
                if (dialog.colorPicker.getColor() == dialog.selectedColor) {
                    dialog.selectColor(dialog.selectedColor);
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    public final int mode;
    public final ColorPickerDialog dialog;

    public PresetClickListener(ColorPickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Compile-only shape: the color picker library's dialog as this merged copy of its button listener reads it
    // (its page container, page, button titles, selected color, picker view and page builders, private or named
    // otherwise in the served library: it extends the served dialog); nothing constructs this listener here.
    public abstract static class ColorPickerDialog extends com.jaredrummler.android.colorpicker.ColorPickerDialog {
        public android.view.ViewGroup container;
        public int page;
        public int presetsTitle;
        public int customTitle;
        public int selectedColor;
        public com.jaredrummler.android.colorpicker.ColorPickerView colorPicker;

        public View presetsView() {
            throw new UnsupportedOperationException();
        }

        public View customView() {
            throw new UnsupportedOperationException();
        }

        public void selectColor(int color) {
            throw new UnsupportedOperationException();
        }
    }
}
