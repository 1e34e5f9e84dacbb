/*
 * Radio button the user cannot change: it is neither focusable nor clickable, and toggle always
 * returns without acting because toggleBlocked is fixed at true, so code must call setChecked to
 * change its state.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CustomRadioBox extends RadioButton {
    public final boolean toggleBlocked = true;

    public CustomRadioBox(Context context) {
        super(context);
        this.setFocusable(false);
        this.setClickable(false);
    }

    public CustomRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(false);
        this.setClickable(false);
    }

    public CustomRadioBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFocusable(false);
        this.setClickable(false);
    }

    @Override
    public final void toggle() {
        if (this.toggleBlocked) return;
        super.toggle();
    }
}
