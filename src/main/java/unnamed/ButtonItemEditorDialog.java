/*
 * Fragment dialog for renaming a ButtonItem, or for naming a website or file target when the
 * custom id is 31 or 78. onCreate reads the item from the "defButtonItem" argument, picks the
 * title and button label, and inflates the editor layout into a Request binding. It fills the
 * fields, attaches EditorButtonListener as a text watcher and runs validateInput. validateInput
 * shows an undo end icon when the name differs from its baseline, and an error when the weighted
 * length exceeds 20.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

public class ButtonItemEditorDialog extends AlertDialogFragment {

    public static final int DEFAULT_VALUE2 = 0;

    public ActionPickerCallback positiveAction;

    public MultiTaskHandler negativeAction;

    /**
     * View handles filled in onCreate: first is the name edit text, second its TextInputLayout,
     * third the web address edit text and fourth its layout. It stays null until onCreate finds
     * all four.
     */
    public Request binding;

    /**
     * True only for id 31 or 78 items that have no target name yet. It selects the add label and
     * keeps the undo icon off.
     */
    public boolean isNewItem;

    public ButtonItem buttonItem;

    public ButtonItemEditorDialog() {
        this.isNewItem = false;
    }

    public final void validateInput() {
        String obj = ((TextInputEditText) this.binding.first).getText() != null ? ((TextInputEditText) this.binding.first).getText().toString() : "";
        boolean changed;
        // Website and file items compare against their target name, and new ones never count as
        // changed. Other items compare, ignoring case, against their default name.
        if (this.buttonItem.getCustomId() == 31 || this.buttonItem.getCustomId() == 78) {
            if (!this.isNewItem) {
                changed = !obj.equalsIgnoreCase(this.buttonItem.getTargetName());
            } else {
                changed = false;
            }
        } else {
            changed = !obj.equalsIgnoreCase(this.buttonItem.getDefaultName());
        }
        // A change installs a custom end icon (mode -1) with the undo drawable. No change sets
        // mode 0, which shows no end icon.
        if (changed) {
            ((TextInputLayout) this.binding.second).setEndIconMode(-1);
            ((TextInputLayout) this.binding.second).setEndIconDrawable(R.drawable.ic_undo_24);
            ((TextInputLayout) this.binding.second).setEndIconOnClickListener(new EditorButtonListener(this));
        } else {
            ((TextInputLayout) this.binding.second).setEndIconMode(0);
        }
        // printable ASCII counts as one unit, everything else as two
        int length = obj.length();
        // Example: "Café" weighs 1+1+1+2 = 5. Ten characters outside the printable range weigh 20
        // and pass, while eleven weigh 22 and fail.
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = obj.charAt(i2);
            i += (charAt < ' ' || charAt > '~') ? 2 : 1;
        }
        // Only a total above 20 raises the error. An empty name weighs 0 and passes.
        if (i > 20) {
            ((TextInputLayout) this.binding.second).setErrorEnabled(true);
            ((TextInputLayout) this.binding.second).setError(getString(R.string.lec_warning_text_too_long));
            return;
        }
        ((TextInputLayout) this.binding.second).setErrorEnabled(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.buttonItem = (ButtonItem) arguments.getParcelable("defButtonItem");
        }
        // Without a button item the dialog closes and no view is built.
        if (this.buttonItem == null) {
            dismissDialog();
            return;
        }
        if (this.buttonItem.getCustomId() == 31) {
            this.setTitleResId(R.string.lec_open_website);
            if (this.buttonItem.getTargetName() == null) {
                this.isNewItem = true;
            }
        } else if (this.buttonItem.getCustomId() == 78) {
            this.setTitleResId(R.string.lec_open_file);
            if (this.buttonItem.getTargetName() == null) {
                this.isNewItem = true;
            }
        }
        // New items get the add label and existing ones the update label.
        int i = this.isNewItem ? R.string.lec_action_add : R.string.lec_nv_button_update;
        if (this.positiveAction != null) {
            this.setNegativeButton(i, new EditorButtonListener(this), false);
        }
        if (this.negativeAction != null) {
            this.setPositiveButton(android.R.string.cancel, new EditorButtonListener(this));
        }
        View dialogMainMenuItemEditor = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_menu_item_editor, null, false);
        int id;
        // Each lookup also stores its resource id in id, so if a view is missing, the code after
        // the nested checks names the one that failed.
        TextInputEditText compOneEditEditText = (TextInputEditText) ViewFinder.findChildViewById(dialogMainMenuItemEditor, id = R.id.name_edit_text);
        if (compOneEditEditText != null) {
            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(dialogMainMenuItemEditor, id = R.id.name_group);
            if (textInputLayout != null) {
                TextInputEditText compTwoEditEditText = (TextInputEditText) ViewFinder.findChildViewById(dialogMainMenuItemEditor, id = R.id.web_address_edit_text);
                if (compTwoEditEditText != null) {
                    TextInputLayout compTwoTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(dialogMainMenuItemEditor, id = R.id.web_address_group);
                    if (compTwoTextInputLayout != null) {
                        // The inflated root itself is the ScrollView, and it becomes the dialog's
                        // custom view.
                        ScrollView scrollView = (ScrollView) dialogMainMenuItemEditor;
                        Request request = new Request();
                        request.first = compOneEditEditText;
                        request.second = textInputLayout;
                        request.third = compTwoEditEditText;
                        request.fourth = compTwoTextInputLayout;
                        this.binding = request;
                        this.customView = scrollView;
                        // Items with action type 4 are labelled as folders, and all others as
                        // buttons.
                        if (this.buttonItem.getActionType() == 4) {
                            ((TextInputLayout) this.binding.second).setHint(R.string.lec_folder_name);
                        } else {
                            ((TextInputLayout) this.binding.second).setHint(R.string.lec_button_name);
                        }
                        // Website and file items show the address field (visibility 0 is
                        // View.VISIBLE) with the package name URI-decoded, and the name field
                        // holds the target name. Other items show their display name.
                        if (this.buttonItem.getCustomId() == 31 || this.buttonItem.getCustomId() == 78) {
                            ((TextInputEditText) this.binding.first).setText(this.buttonItem.getTargetName());
                            ((TextInputLayout) this.binding.fourth).setVisibility(0);
                            ((TextInputEditText) this.binding.third).setText(Uri.decode(this.buttonItem.getPackageName()));
                        } else {
                            ((TextInputEditText) this.binding.first).setText(this.buttonItem.getDisplayName());
                        }
                        ((TextInputEditText) this.binding.first).addTextChangedListener(new EditorButtonListener(this));
                        // Run once here so the icon and error match the prefilled text before any
                        // edit.
                        validateInput();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four views is absent; id holds the last id looked up.
        String string = dialogMainMenuItemEditor.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(string));
    }
}
