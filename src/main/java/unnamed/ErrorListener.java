/*
 * Reports MediaRecorder failures for the recording service by logging the codes and then asking
 * the service to finish with its error action.
 */
package unnamed;

import android.media.MediaRecorder;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/** A recorder error ends the recording as failed. */
public final class ErrorListener implements MediaRecorder.OnErrorListener {
    public final ServiceRecordScreen service;

    public ErrorListener(ServiceRecordScreen service) {
        this.service = service;
    }

    @Override
    public void onError(MediaRecorder recorder, int what, int extra) {
        // Both codes go into one message; for example, what 1 and extra 5 give "MediaRecorder
        // error 1/5".
        Logger2.logError("ServiceRecordScreen", "MediaRecorder error " + what + "/" + extra);
        service.handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
    }
}
