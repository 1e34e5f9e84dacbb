/*
 * Collects dialog settings in a DialogParams object, then copies the ones that were set onto the
 * AppCompat builder just before the dialog is built.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog.Builder whose settings are first collected in params (DialogParams),
 * as AlertDialogFragment fills them, and applied when the dialog is created.
 */
public final class AlertDialogBuilder extends AlertDialog.Builder {
    public final Object params;

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        // getContext() here is the builder's themed context, so DialogParams receives the dialog's
        // themed context rather than the raw one passed in.
        this.params = new DialogParams(getContext());
    }

    @Override
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        if (p.iconId != 0) {
            setIcon(p.iconId);
        }
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        // A button is added only when its text is set; a listener given without text is dropped.
        if (p.positiveButtonText != null) {
            setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        }
        return super.create();
    }
}
