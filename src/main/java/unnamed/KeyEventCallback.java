package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

/**
 * Result callbacks picked by kind. 1: the app picker's search view closed; its query is cleared. 3: the permission requester's runtime permissions came back.
 * 6: the icon picker returned an icon for the rotating-icons list; it replaces the tapped slot,
 * or is added before the placeholder (or at the end) when no slot was tapped.
 */
public final class KeyEventCallback implements ActivityResultCallback, SearchView.OnCloseListener {
    public final int kind;
    public final Object target;

    public KeyEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 3) {
            ((ActivityFunctionPermissionRequester) target).updatePermissionItems();
        } else if (kind == 6) {
            ActivityMultipleIconsSetting setting = (ActivityMultipleIconsSetting) target;
            ActivityResult activityResult = (ActivityResult) result;
            if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null
                    || setting.iconAdapter == null) return;
            ButtonIcon icon = activityResult.getData().getParcelableExtra("buttonIcon");
            if (icon == null) return;
            java.util.ArrayList items = setting.iconAdapter.items;
            int slot = setting.pendingSlot;
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, icon);
            } else {
                int placeholder = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (((ButtonIcon) items.get(i)).key == -1) placeholder = i;
                }
                items.add(placeholder >= 0 ? placeholder : items.size(), icon);
            }
            setting.pendingSlot = -1;
            setting.saveIconKeyList();
            FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0);
            setting.iconAdapter.refresh();
        }
    }

    @Override
    public boolean onClose() {
        ((ActivityAppPicker) target).getViewModel().query.setValue("");
        return false;
    }
}
