package unnamed;

import android.media.MediaRecorder;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/** At the longest duration or the largest file the recording is stopped and kept. */
public final class InfoListener implements MediaRecorder.OnInfoListener {
    public final ServiceRecordScreen service;

    public InfoListener(ServiceRecordScreen service) {
        this.service = service;
    }

    @Override
    public void onInfo(MediaRecorder recorder, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            service.stopRecording();
        }
    }
}
