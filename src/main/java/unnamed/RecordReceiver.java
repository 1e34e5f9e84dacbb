package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * The recorder service's receivers. 0: its local actions run as start commands. 1: the screen
 * going off stops the recording when "ScreenOffStop" is on.
 */
public final class RecordReceiver extends BroadcastReceiver {
    public final ServiceRecordScreen service;
    public final int kind;

    public RecordReceiver(ServiceRecordScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            service.onStartCommand(intent, 0, 0);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                && ScreenStateHolder.getInstance().settings.getBoolean("ScreenOffStop", false)
                && ServiceRecordScreen.isRecordingRunning) {
            service.stopRecording();
        }
    }
}
