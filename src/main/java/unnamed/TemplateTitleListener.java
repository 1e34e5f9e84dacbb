package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * The name field of a template in the menu editor's action bar: the name is stored (renameTemplate) when the
 * keyboard's done key is pressed or the field loses the focus; typing only clears an error.
 */
public final class TemplateTitleListener implements TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public final ActivityMenuEditor editor;
    public final EditText titleEdit;

    public TemplateTitleListener(ActivityMenuEditor editor, EditText titleEdit) {
        this.editor = editor;
        this.titleEdit = titleEdit;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        titleEdit.clearFocus();
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            editor.renameTemplate(titleEdit.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        titleEdit.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
