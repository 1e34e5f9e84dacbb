package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityReleaseNote;

import java.util.Map;

/**
 * "Enable" on the release-note screen's notify dialog turns notifying on (asking for the
 * permission where needed); the permission's answer turns it on only when every permission was
 * granted.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Object>, NegativeButtonListener {
    public final ActivityReleaseNote activity;

    public PermissionResultCallback(ActivityReleaseNote activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        ReleaseNoteClickListener.enableNotify(activity);
    }

    @Override
    public final void onActivityResult(Object output) {
        ReleaseNoteClickListener.setNotifyEnabled(activity, !((Map<?, ?>) output).containsValue(Boolean.FALSE));
    }
}
