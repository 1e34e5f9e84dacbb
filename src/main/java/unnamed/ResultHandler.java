package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

/**
 * The screenshot screen's results. 0: the screen-capture consent; granted, it is kept and the
 * capture starts; refused, the screenshot ends with no file. 1: the storage permission screen.
 */
public final class ResultHandler implements ActivityResultCallback {
    public final ActivityScreenshot activity;
    public final int kind;

    public ResultHandler(ActivityScreenshot activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        boolean ok = result != null && result.getResultCode() == Activity.RESULT_OK;
        if (kind == 0 && ok && result.getData() != null) {
            ActivityScreenshot.projectionIntent = result.getData();
            activity.startCapture();
        } else if (kind == 1 && ok) {
            activity.startCapture();
        } else {
            ServiceScreenshot.setCapturing(false);
            FloatingButtonUtils.sendFinishScreenshot(activity);
            activity.finish();
        }
    }

    /** Compile-only: the suspend step that ResultContinuation (a never-constructed coroutine copy) resumes; it throws. */
    public Object handle(Object value, ResultContinuation continuation) {
        throw new UnsupportedOperationException();
    }
}
