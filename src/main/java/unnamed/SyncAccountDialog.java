/*
 * Builds an AlertDialog from AccountManager's accounts plus one extra leading row. A tap maps its
 * row back to an Account, or to null for the leading row, and hands it to the callback field.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.obvania.buttonmasterpaid.R;

/** Lists the device's accounts for the sync action; the first row syncs them all. The pick goes to callback. */
public final class SyncAccountDialog extends AppCompatDialogFragment {
    /**
     * Set by the caller before the dialog shows; while it is null, a tap does nothing but close
     * the list.
     */
    public SyncAccountCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Account[] accounts = AccountManager.get(requireContext()).getAccounts();
        // There is one row more than there are accounts: with 2 accounts, rows has length 3 and
        // accounts[0] sits at row 1.
        String[] rows = new String[accounts.length + 1];
        rows[0] = getString(R.string.lec_sync_account_data);
        for (int i = 0; i < accounts.length; i++) {
            rows[i + 1] = accounts[i].name + " (" + accounts[i].type + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lec_sync_account_data)
                .setItems(rows, (d, which) -> {
                    if (callback != null) {
                        // which is the tapped row, so row 2 gives accounts[1]. Row 0 gives null,
                        // which SyncAccountCallback stores as an empty name and type.
                        callback.onAccountPicked(which == 0 ? null : accounts[which - 1]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
