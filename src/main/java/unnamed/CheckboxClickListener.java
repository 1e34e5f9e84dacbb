package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/** Clicking a dialog's checkbox row ticks or unticks its switch. */
public final class CheckboxClickListener implements View.OnClickListener {
    public final MySwitchButton checkBox;
    public final int kind;

    public CheckboxClickListener(MySwitchButton checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
