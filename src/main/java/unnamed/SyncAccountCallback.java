package unnamed;

import android.accounts.Account;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The sync action's account pick: the item keeps the account's name as its package name and its
 * type as its activity name (empty for every account), then joins the picked items.
 */
public final class SyncAccountCallback {
    public final int kind;
    public final ActivityPickerAction action;
    public final SyncAccountDialog dialog;
    public final boolean multiple;

    public SyncAccountCallback(int kind, ActivityPickerAction action, SyncAccountDialog dialog, boolean multiple) {
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
        this.multiple = multiple;
    }

    public void onAccountPicked(Account account) {
        ButtonItem item = ButtonItem.createFunctionItem(action.buttonDisplayPlace, -1, 29);
        item.setPackageName(account == null ? "" : account.name);
        item.setActName(account == null ? "" : account.type);
        dialog.dismissAllowingStateLoss();
        action.addItem(item);
    }
}
