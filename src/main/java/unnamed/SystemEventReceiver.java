package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * MainApplication's runtime receivers: 1 location providers changed, 2 the floating button
 * service turned on or off, 3 connectivity changed. Each refreshes the foreground notification's
 * buttons; location and connectivity changes also redraw an open quick menu.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ButtonMasterUtils.appContext == null) {
            ButtonMasterUtils.appContext = context.getApplicationContext();
        }
        ButtonMasterUtils.updateServicesState("SystemEventReceiver", false);
        if (kind != 2) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"));
        }
    }
}
