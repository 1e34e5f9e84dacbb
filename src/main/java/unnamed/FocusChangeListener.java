package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/** The action picker's search field: gaining focus marks the search as open, so back collapses it first. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ActivityPickerAction action;

    public FocusChangeListener(int kind, ActivityPickerAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            action.searchExpanded = true;
        }
    }
}
