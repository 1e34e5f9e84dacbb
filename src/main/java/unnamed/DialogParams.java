package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an AlertDialogBuilder puts in its dialog: icon, title, message, view and the three buttons. */
public final class DialogParams {
    public final Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
