package unnamed;

import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/** The recorder's countdown is over: the recording starts, or ends as an error without consent. */
public final class ComposedAdapter implements CountdownListener {
    public final ServiceRecordScreen service;

    public ComposedAdapter(ServiceRecordScreen service) {
        this.service = service;
    }

    @Override
    public void onCountdown() {
        if (ActivityRecordScreen.projectionIntent == null || service.recordConfig == null) {
            service.handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
            return;
        }
        service.updateNotification(false, true);
        service.startScreenRecorder();
    }
}
