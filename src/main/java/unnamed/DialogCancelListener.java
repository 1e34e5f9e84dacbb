package unnamed;

/** A dialog's cancel button: it only closes the dialog (kind 0). */
public final class DialogCancelListener implements PositiveButtonListener {
    public final AlertDialogFragment dialog;
    public final int kind;

    public DialogCancelListener(AlertDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismissDialog();
    }
}
