/*
 * Opens the system's wireless settings screen from the held context when onCancel fires. The
 * action is the same for every kind value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** "Settings" on the no-network dialog: opens the system's network settings. */
public final class ContextActionListener implements NegativeButtonListener {
    public final Context context;
    public final int kind;

    public ContextActionListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onCancel() {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
