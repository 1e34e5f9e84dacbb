package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/** Back from a permission screen, the screenshot settings show what is granted now. */
public final class SettingsResultHandler implements ActivityResultCallback {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public SettingsResultHandler(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
