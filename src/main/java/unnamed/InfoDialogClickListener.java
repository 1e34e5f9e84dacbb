package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmasterpaid.R;

/**
 * A row's info button: shows the row's explanation in a dialog (action picker rows; the screenshot
 * settings' bypass and hide-duration-timer rows, whose explanation names the row's title).
 */
public final class InfoDialogClickListener implements View.OnClickListener {
    public final FragmentActivity action;
    public final String title;
    public final String message;

    public InfoDialogClickListener(FragmentActivity action, String title, String message) {
        this.action = action;
        this.title = title;
        this.message = message;
    }

    public InfoDialogClickListener(FragmentActivity action, String title, Resources res) {
        this(action, title, res.getString(R.string.lec_screenshot_hide_duration_timer_desc, title));
    }

    public InfoDialogClickListener(Resources res, FragmentActivity action, String title) {
        this(action, title, res);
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
