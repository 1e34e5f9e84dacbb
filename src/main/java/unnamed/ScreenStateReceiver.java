package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** When the real screen goes off, the fake screen-off ends and gives the user's timeout back. */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ActivityFakeScreenOff activity;

    public ScreenStateReceiver(ActivityFakeScreenOff activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            activity.cancelAndFinish();
        }
    }
}
