package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceBackground;

/** The running background service's local actions are handled as its start commands are. */
public final class LocalActionReceiver extends BroadcastReceiver {
    public final ServiceBackground service;

    public LocalActionReceiver(ServiceBackground service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.onStartCommand(intent, 0, 0);
    }
}
