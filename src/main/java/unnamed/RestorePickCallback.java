package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The restore file picker's result: the chosen file goes to the backup worker as a restore
 * request (message 2000); no file only ends the progress.
 */
public final class RestorePickCallback implements ActivityResultCallback<Object> {
    public final BackupManager manager;

    public RestorePickCallback(BackupManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        Handler handler = (Handler) manager.workerHandler;
        if (uri == null || handler == null) {
            manager.postProgress(-100);
            return;
        }
        Message message = handler.obtainMessage(2000);
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
