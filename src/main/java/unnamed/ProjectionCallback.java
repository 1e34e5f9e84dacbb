package unnamed;

import android.media.projection.MediaProjection;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/** The system ended the screen capture (for example from its own chip): the recording stops. */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final ServiceRecordScreen service;
    public final int kind;

    public ProjectionCallback(ServiceRecordScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onStop() {
        if (ServiceRecordScreen.isRecordingRunning) {
            service.mainHandler.post(service::stopRecording);
        }
    }
}
