package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMenu;

/**
 * For the volume and brightness dialogs a menu action shows. The close button (kinds 1 and 3)
 * only dismisses the dialog; its dismissal (kinds 0 and 2) closes the menu when the action asked
 * for that, and otherwise shows the menu panel again, which was hidden under the dialog.
 */
public final class DialogCloseListener implements DialogInterface.OnDismissListener, NegativeButtonListener {

    public final boolean closeAfter;
    public final FragmentActivity activity;
    public final int kind;

    public DialogCloseListener(boolean closeAfter, FragmentActivity activity, int kind) {
        this.closeAfter = closeAfter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (closeAfter) {
            ButtonItem.closeMenu(activity);
        } else if (activity instanceof ActivityMenu && ((ActivityMenu) activity).menuController != null) {
            ((ActivityMenu) activity).menuController.onResume();
        }
    }

    @Override
    public void onCancel() {
    }
}
