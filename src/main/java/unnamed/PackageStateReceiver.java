package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

/**
 * Redraws a settings list when the app's state changes (MENU_UI_UPDATED: the accessibility service,
 * the magnifier). The list's adapter is set once the screen has built it.
 */
public final class PackageStateReceiver extends BroadcastReceiver {
    public final int kind;
    public BaseAdapter adapter;

    public PackageStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
