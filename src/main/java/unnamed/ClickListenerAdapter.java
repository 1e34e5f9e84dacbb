package unnamed;

import android.view.View;

/** A click listener whose kind picks the action for its target. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 17:
                // The QR scanner's download group: the store page of the stand-alone QR scanner app.
                ButtonMasterUtils.openPlayStoreListing("com.obvania.qrscanner");
                break;
            default:
                break;
        }
    }
}
