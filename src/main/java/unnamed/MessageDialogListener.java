package unnamed;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.item.ButtonItem;

/**
 * Buttons of the message dialogs a menu action shows. Kind 0 (developer options are still
 * hidden) opens the device information page, where they are unlocked; every kind then closes
 * the menu when the action asked for that.
 */
public final class MessageDialogListener implements PositiveButtonListener, NegativeButtonListener {

    public final AlertDialogFragment dialog;
    public final boolean closeAfter;
    public final FragmentActivity activity;
    public final int kind;

    public MessageDialogListener(AlertDialogFragment dialog, boolean closeAfter, FragmentActivity activity, int kind) {
        this.dialog = dialog;
        this.closeAfter = closeAfter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick() {
        if (kind == 0) {
            ButtonMasterUtils.startActivitySafely(activity, new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0, null, false);
        }
        close();
    }

    @Override
    public void onCancel() {
        close();
    }

    private void close() {
        dialog.dismissAllowingStateLoss();
        if (closeAfter) {
            ButtonItem.closeMenu(activity);
        }
    }
}
