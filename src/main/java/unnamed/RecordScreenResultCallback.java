package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;

/**
 * The recorder screen's results. 0: the screen-capture consent; granted, it is kept and the
 * recording starts; refused, the screen closes. 1: the permission screen; back from it, the checks
 * run again, or the screen closes when it was left unfinished.
 */
public final class RecordScreenResultCallback implements ActivityResultCallback {
    public final ActivityRecordScreen activity;
    public final int kind;

    public RecordScreenResultCallback(ActivityRecordScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        boolean ok = result != null && result.getResultCode() == Activity.RESULT_OK;
        if (kind == 0 && ok && result.getData() != null) {
            ActivityRecordScreen.projectionIntent = result.getData();
            activity.requestProjection();
        } else if (kind == 1 && ok) {
            activity.checkPermissionsAndStart();
        } else {
            activity.finish();
        }
    }
}
