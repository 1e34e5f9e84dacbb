package unnamed;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/** The colour picker dialog's listener, whose dismissal the screens take without the dialog id. */
public interface ColorSelectionListener extends ColorPickerDialogListener {
    void onDialogDismissed();

    @Override
    default void onDialogDismissed(int dialogId) {
        onDialogDismissed();
    }
}
