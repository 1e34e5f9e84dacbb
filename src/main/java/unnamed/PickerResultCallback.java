package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityIconPicker;

import java.util.Map;

/**
 * The icon picker's result callbacks, by kind: 1 the clock face picker, 2 the gallery, 3 other
 * started screens, 4 the storage permission; 0 is the GIF warning dialog being cancelled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PickerResultCallback implements ActivityResultCallback, CancelListener {
    public final ActivityIconPicker picker;
    public final int kind;

    public PickerResultCallback(ActivityIconPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 1: {
                // The chosen face comes back as "theme"; the clock icon is returned with it.
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) {
                    return;
                }
                int theme = activityResult.getData().getIntExtra("theme", 0);
                // The clock icon (key -6, source type 13) is one of the floating ball's special icons.
                ButtonIcon clock = CrashlyticsComponent.getSecondary().getIcon(picker, -6);
                clock.argLong = theme;
                picker.finishWithIcon(clock);
                return;
            }
            case 2:
                if (result != null) {
                    picker.handlePickedImage((Uri) result);
                }
                return;
            case 3:
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    picker.notifyDatasetChanged();
                }
                return;
            default: {
                Map<String, Boolean> grants = (Map<String, Boolean>) result;
                CompletionAction callback = picker.permissionCallback;
                picker.permissionCallback = null;
                if (callback != null && grants != null && !grants.containsValue(Boolean.FALSE)) {
                    callback.invoke();
                }
            }
        }
    }

    @Override
    public void onCancel() {
        picker.batteryWarningDialog = null;
    }
}
