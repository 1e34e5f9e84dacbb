/*
 * Handles the result of the share-target chooser that ActivityMediaAction launches. Only RESULT_OK
 * with a "packageName" extra leads to a share; a cancelled or empty result goes straight to
 * finish. The remembered choice goes to ScreenStateHolder's settings for videos and to
 * AppEnvironment's settings for screenshots.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityMediaAction;

/**
 * The app picked to share a capture with: the capture is shared with it, and with "always" it is
 * kept ("ShareApp", the recorder's or the screenshot's settings) for the next share. The
 * trampoline then closes.
 */
public final class MediaResultCallback implements ActivityResultCallback {
    public final ActivityMediaAction activity;

    public MediaResultCallback(ActivityMediaAction activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        // A null result or any other result code yields null data, which skips the share.
        Intent data = result != null && result.getResultCode() == Activity.RESULT_OK ? result.getData() : null;
        if (data != null && data.getStringExtra("packageName") != null) {
            String packageName = data.getStringExtra("packageName");
            String className = data.getStringExtra("className");
            if (data.getBooleanExtra("always", false)) {
                // Example: packageName "a.b" with no className is stored as "a.b,", keeping the
                // comma so both parts can be split later.
                String value = packageName + "," + (className != null ? className : "");
                (activity.isVideo ? ScreenStateHolder.getInstance() : AppEnvironment.getInstance()).settings.putString("ShareApp", value);
            }
            // If no share intent can be built, nothing is started, but the activity still finishes
            // below.
            Intent share = ButtonMasterUtils.createShareIntent(activity, activity.mediaPath, activity.isVideo);
            if (share != null) {
                // The component is set explicitly so the chosen app receives the share directly.
                share.setClassName(packageName, className != null ? className : "");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    // ActivityNotFoundException extends RuntimeException, so a missing target is
                    // logged here rather than skipping finish.
                    activity.startActivity(share);
                } catch (RuntimeException e) {
                    Logger2.error("ActivityMediaAction", "share: " + e.getMessage());
                }
            }
        }
        // Runs on every path, including cancel and failure.
        activity.finish();
    }
}
