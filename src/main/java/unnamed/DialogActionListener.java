package unnamed;

import com.google.android.material.slider.LabelFormatter;
import com.obvania.buttonmasterpaid.R;

/**
 * The buttons and the time label of the idle-mode dialog: Cancel or Close just close it, Enable
 * hands the chosen alpha and idle time to the dialog's listener, and the time slider's label reads
 * in whole seconds.
 */
public final class DialogActionListener implements PositiveButtonListener, NegativeButtonListener, LabelFormatter {
    public final IdleModeDialog dialog;

    public DialogActionListener(IdleModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
    }

    @Override
    public void onCancel() {
        if (dialog.listener != null) {
            dialog.listener.enableIdle(dialog.alpha, dialog.idleTimeMs);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int seconds = (int) value;
        return dialog.getResources().getQuantityString(R.plurals.duration_seconds, seconds, seconds);
    }
}
