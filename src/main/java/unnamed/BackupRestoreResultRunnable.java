/*
 * Reports a finished restore (kind 0) or backup (any other kind) to the advanced settings screen.
 * run() takes the TaskAdapter held in the owner's actionButton, casts its target to the settings
 * fragment, hides that fragment's progress and shows a snackbar whose message depends on the
 * result code. Nothing happens when no adapter is set or the fragment has no activity. Code -100
 * hides the progress and shows no message.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

public final class BackupRestoreResultRunnable implements Runnable {
    /**
     * Chooses the branch in run(): 0 handles restore results and any other value handles backup
     * results.
     */
    public final int kind;
    public final BackupManager owner;
    /**
     * Status code from the finished task; run() turns it into a message id.
     */
    public final int resultCode;

    public BackupRestoreResultRunnable(BackupManager hc, int code, int kind) {
        this.kind = kind;
        this.owner = hc;
        this.resultCode = code;
    }

    @Override
    public final void run() {
        // Default message. It survives only for code -101, because every other code except -100
        // replaces it before the snackbar is shown.
        int msgId = R.string.lec_msg_not_support_function;
        int code = this.resultCode;
        BackupManager manager = this.owner;
        switch (this.kind) {
            case 0: {
                TaskAdapter adapter = (TaskAdapter) manager.actionButton;
                if (adapter != null) {
                    FragmentAdvancedSettings settings = (FragmentAdvancedSettings) adapter.target;
                    FragmentActivity activity = settings.getActivity();
                    if (activity != null) {
                        settings.showProgress(false);
                        // For example, restore code -103 shows the invalid-file message and code 5
                        // shows restore-failed, while -101 keeps the not-supported default.
                        if (code != -100) {
                            if (code == -102) {
                                msgId = R.string.unsupported_storage_path;
                            } else if (code != -101) {
                                if (code == -103) {
                                    msgId = R.string.lec_invalid_file;
                                } else {
                                    msgId = R.string.lec_msg_restore_failed;
                                }
                            }
                            ButtonMasterUtils.showSnackbar(activity, settings.getString(msgId));
                        }
                    }
                }
                return;
            }
            default: {
                TaskAdapter adapter = (TaskAdapter) manager.actionButton;
                if (adapter != null) {
                    FragmentAdvancedSettings settings = (FragmentAdvancedSettings) adapter.target;
                    FragmentActivity activity = settings.getActivity();
                    if (activity != null) {
                        settings.showProgress(false);
                        // Backup has no invalid-file case, so -103 here shows the backup-failed
                        // message like any other unknown code.
                        if (code != -100) {
                            if (code == -102) {
                                msgId = R.string.unsupported_storage_path;
                            } else if (code != -101) {
                                msgId = R.string.lec_msg_backup_failed;
                            }
                            ButtonMasterUtils.showSnackbar(activity, settings.getString(msgId));
                        }
                    }
                }
                return;
            }
        }
    }
}
