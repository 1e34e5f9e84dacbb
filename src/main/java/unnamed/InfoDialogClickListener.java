package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/** A row's info button: shows the action's explanation in a dialog. */
public final class InfoDialogClickListener implements View.OnClickListener {
    public final ActivityPickerAction action;
    public final String title;
    public final String message;

    public InfoDialogClickListener(ActivityPickerAction action, String title, String message) {
        this.action = action;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitle(title);
        dialog.setMessageString(message);
        dialog.setPositiveButton(android.R.string.ok, () -> { });
        dialog.show(action.getSupportFragmentManager(), "action info dlg");
    }
}
