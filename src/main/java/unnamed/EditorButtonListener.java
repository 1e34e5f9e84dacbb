package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.buttonmaster.item.ButtonItem;

/**
 * The button item editor dialog's controls: the add/update button (the dialog's negative one, which
 * keeps it open) stores the name, and for a web site or file (ids 31, 78) the address, and hands the
 * item to the picker; the cancel button, the name field's undo icon and its text changes.
 */
public final class EditorButtonListener implements NegativeButtonListener, PositiveButtonListener, View.OnClickListener, TextWatcher {
    public final ButtonItemEditorDialog dialog;

    public EditorButtonListener(ButtonItemEditorDialog dialog) {
        this.dialog = dialog;
    }

    private boolean hasAddress() {
        return dialog.buttonItem.getCustomId() == 31 || dialog.buttonItem.getCustomId() == 78;
    }

    /** Add or update; a name that validateInput refused leaves the dialog open with its message. */
    @Override
    public void onCancel() {
        if (((TextInputLayout) dialog.binding.second).isErrorEnabled()) {
            return;
        }
        ButtonItem item = dialog.buttonItem;
        Editable name = ((TextInputEditText) dialog.binding.first).getText();
        item.setCustomName(name != null ? name.toString() : "");
        if (hasAddress()) {
            Editable address = ((TextInputEditText) dialog.binding.third).getText();
            item.setPackageName(Uri.encode(address != null ? address.toString().trim() : ""));
        }
        dialog.dismissDialog();
        if (dialog.positiveAction != null) {
            dialog.positiveAction.picker.addItem(item);
        }
    }

    /** Cancel. */
    @Override
    public void onPositiveButtonClick() {
        if (dialog.negativeAction != null) {
            dialog.negativeAction.onPositiveButtonClick();
        }
    }

    /** The undo icon puts the name back to the one validateInput compares with. */
    @Override
    public void onClick(View view) {
        ButtonItem item = dialog.buttonItem;
        ((TextInputEditText) dialog.binding.first).setText(hasAddress() ? item.getTargetName() : item.getDefaultName());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.validateInput();
    }
}
