/*
 * Hides the soft keyboard when the watched view loses focus; kind is not read.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A search box that loses the focus hides the soft keyboard. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public SearchFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a loss of focus acts; gaining focus leaves the keyboard as it is.
        if (!hasFocus) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the view losing focus, and flag 0 asks for no special
            // hide behaviour.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
