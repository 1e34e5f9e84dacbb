package unnamed;

import android.view.View;

/**
 * The main page's remote warning banner: its button opens this app's store page.
 */
public final class WarningButtonAction implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ButtonMasterUtils.openPlayStore(view.getContext().getPackageName(), "");
    }
}
