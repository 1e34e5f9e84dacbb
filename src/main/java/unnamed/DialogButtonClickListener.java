package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * A button of an AlertDialogFragment: 0 positive, 1 negative, 2 neutral. As the dialog's listener
 * the dialog closes after the click; set on the button view itself (a button whose listener is
 * not enabled) the dialog stays open.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final AlertDialogFragment fragment;
    public final int kind;

    public DialogButtonClickListener(AlertDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        click();
    }

    @Override
    public void onClick(View view) {
        click();
    }

    private void click() {
        if (kind == 0) {
            if (fragment.positiveListener != null) {
                fragment.positiveListener.onPositiveButtonClick();
            }
        } else if (kind == 1) {
            if (fragment.negativeListener != null) {
                fragment.negativeListener.onCancel();
            }
        } else if (fragment.neutralListener != null) {
            fragment.neutralListener.onItemSelected(DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
