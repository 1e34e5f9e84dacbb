/*
 * One click handler class serves several buttons of the button-item editor, with the actionType
 * fixed at construction choosing which action runs. Most actions change editor.buttonItem, store
 * it with saveButtonItem and then refresh the matching preview or field state. The others open the
 * icon picker, a color picker dialog or the custom-text settings screen. The color dialog's id
 * 2000 is also the id case 3 passes to onColorSelected, and request code 3000 tags the custom-text
 * screen's result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

public final class EditorClickListener implements View.OnClickListener {
    public final int actionType;
    public final ActivityButtonItemEditor editor;

    @Override
    public final void onClick(View v) {
        // Values 0 to 7 have their own cases; any other value, including negatives, falls to the
        // default branch.
        switch (actionType) {
            // Clears the custom icon, stores the item, then redraws the icon preview so it
            // reflects the cleared icon.
            case 0:
                editor.buttonItem.setCustomIcon(null);
                editor.saveButtonItem();
                editor.updateIconPreview();
                break;
            case 1:
                EditText e1 = editor.nameEditText;
                int id1 = editor.buttonItem.getCustomId();
                // Custom ids 31 and 78 restore the item's act name; every other id restores its
                // default name.
                if (id1 != 31 && id1 != 78) {
                    e1.setText(editor.buttonItem.getDefaultName());
                } else {
                    e1.setText(editor.buttonItem.getActName());
                }
                // Removes the name field's start icon along with restoring the text, then stores
                // the item and passes false to updateNameState.
                editor.nameInputLayout.setStartIconDrawable(null);
                editor.nameInputLayout.setStartIconVisible(false);
                editor.saveButtonItem();
                editor.updateNameState(false);
                break;
            case 2:
                ArrayList tags = editor.buttonItem.getTags();
                // The picker receives the item's current tags so it can open with them.
                ActivityIconPicker.launch(editor, PickerType.MENU, tags);
                break;
            case 3:
                boolean enabled = editor.buttonItem.isIconColorEnabled();
                enabled = !enabled;
                editor.buttonItem.setIconColorEnabled(enabled);
                editor.colorationCheckBox.setChecked(enabled);
                View color = editor.colorPanel;
                if (enabled) {
                    color.setEnabled(true);
                    // With coloring turned on, the panel's current color is applied through the
                    // same id 2000 the picker dialog uses, so no dialog is needed.
                    editor.onColorSelected(2000, editor.colorPanel.getColor());
                    editor.updateIconPreview();
                } else {
                    color.setEnabled(false);
                    editor.updateIconPreview();
                }
                editor.saveButtonItem();
                break;
            case 4:
                // Whichever of the name and url fields has focus loses it and has its soft
                // keyboard hidden before the dialog opens.
                View field = editor.nameEditText;
                if (field != null && field.isFocused()) {
                    InputMethodManager imm = (InputMethodManager) (editor.getSystemService("input_method"));
                    imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
                    field.clearFocus();
                }
                field = editor.urlEditText;
                if (field != null && field.isFocused()) {
                    InputMethodManager imm = (InputMethodManager) (editor.getSystemService("input_method"));
                    imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
                    field.clearFocus();
                }
                // The dialog starts from themeTextColorFallback, not from the panel's current
                // color.
                int present = editor.themeTextColorFallback;
                ColorPickerDialog.Builder db = ColorPickerDialog.newBuilder();
                db.setDialogType(ColorPickerDialog.TYPE_PRESETS);
                // Id 2000 lets the editor's onColorSelected recognise this dialog's result.
                db.setDialogId(2000);
                db.setSelectedButtonText(android.R.string.ok);
                db.setColorShape(1);
                db.setPresets(ColorPickerDialog.MATERIAL_COLORS);
                db.setAllowCustom(true);
                db.setAllowPresets(true);
                db.setShowAlphaSlider(true);
                db.setPresetsButtonText(R.string.lec_color_palette);
                db.setCustomButtonText(R.string.lec_custom_colors);
                db.setShowColorShades(true);
                db.setColor(present);
                db.create().show(editor.getSupportFragmentManager(), "color-picker-dialog");
                break;
            case 5:
                ButtonItem bi = editor.buttonItem;
                // Throws NullPointerException before the intent is built if the editor has no
                // button item.
                bi.getClass();
                Intent i = new Intent(editor, ActivityCustomTextSettings.class);
                i.putExtra("extra_button_item", bi);
                // Request code 3000 marks the result when the settings screen returns to the
                // editor.
                editor.startActivityForResult(i, 3000);
                break;
            case 6:
                editor.urlInputLayout.setEndIconDrawable(null);
                editor.urlInputLayout.setEndIconVisible(false);
                editor.saveButtonItem();
                editor.updateUrlState(false);
                break;
            case 7:
                EditText e2 = editor.urlEditText;
                // The url field is refilled from the item's package name, URI-decoded so percent
                // escapes show as plain characters; this case does not call saveButtonItem.
                String url = editor.buttonItem.getPackageName();
                e2.setText(Uri.decode(url));
                editor.urlInputLayout.setStartIconDrawable(null);
                editor.urlInputLayout.setStartIconVisible(false);
                editor.updateUrlState(false);
                break;
            // Clears the name field's end icon, stores the item and passes false to
            // updateNameState.
            default:
                editor.nameInputLayout.setEndIconDrawable(null);
                editor.nameInputLayout.setEndIconVisible(false);
                editor.saveButtonItem();
                editor.updateNameState(false);
        }
    }

    public EditorClickListener(ActivityButtonItemEditor editor, int actionType) {
        this.actionType = actionType;
        this.editor = editor;
    }
}
