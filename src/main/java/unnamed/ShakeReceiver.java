package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceShakePhone;

/**
 * The shake service's receivers. 0: its local actions (reset, notification update, disable) run
 * as start commands. 1: the screen going off pauses the shake detection, and on brings it back.
 */
public final class ShakeReceiver extends BroadcastReceiver {
    public final ServiceShakePhone service;
    public final int kind;

    public ShakeReceiver(ServiceShakePhone service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            service.onStartCommand(intent, 0, 0);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.stopShake();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            service.startShake();
        }
    }
}
