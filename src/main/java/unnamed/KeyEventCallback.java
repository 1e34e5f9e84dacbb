/*
 * One class serves several screens' result callbacks. kind picks the branch, and target is cast to
 * that screen's type, so a kind paired with the wrong target fails with ClassCastException. Kinds
 * other than 3, 6, 9 and 10 do nothing in onActivityResult. onClose is the search-view callback
 * and fits only kind 1.
 */
package unnamed;

import android.app.Activity;

import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

/**
 * Result callbacks picked by kind. 1: the app picker's search view closed; its query is cleared. 3: the permission requester's runtime permissions came back.
 * 6: the icon picker returned an icon for the rotating-icons list; it replaces the tapped slot,
 * or is added before the placeholder (or at the end) when no slot was tapped. 9 and 10: the
 * intro's action and icon slides.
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
        // Kind 3 ignores the result and rereads the permission states.
        if (kind == 3) {
            ((ActivityFunctionPermissionRequester) target).updatePermissionItems();
        } else if (kind == 6) {
            ActivityMultipleIconsSetting setting = (ActivityMultipleIconsSetting) target;
            ActivityResult activityResult = (ActivityResult) result;
            // A cancelled pick, missing data or an adapter not yet built leaves the list and
            // pendingSlot untouched.
            if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null
                    || setting.iconAdapter == null) return;
            ButtonIcon icon = activityResult.getData().getParcelableExtra("buttonIcon");
            if (icon == null) return;
            java.util.ArrayList items = setting.iconAdapter.items;
            int slot = setting.pendingSlot;
            // pendingSlot holds the tapped slot; -1, or any value out of range, means the icon is
            // added instead.
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, icon);
            } else {
                int placeholder = -1;
                // The scan keeps the last placeholder (key -1). For example, keys [5, -1, 8, -1]
                // give index 3, so the icon goes just before that last one; with no placeholder it
                // is appended.
                for (int i = 0; i < items.size(); i++) {
                    if (((ButtonIcon) items.get(i)).key == -1) placeholder = i;
                }
                items.add(placeholder >= 0 ? placeholder : items.size(), icon);
            }
            // The slot is reset so the next pick without a tap adds again.
            setting.pendingSlot = -1;
            // The list is saved first, then the button with fromButtonId is told to update, and
            // then the grid redraws.
            setting.saveIconKeyList();
            FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0);
            setting.iconAdapter.refresh();
        } else if (kind == 9 || kind == 10) {
            // The intro slides: the picked action (9) or icon (10) becomes floating button 1's.
            ActivityResult activityResult = (ActivityResult) result;
            // A cancelled pick or empty data returns early, which also skips the update sent to
            // button 1 below.
            if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) return;
            if (kind == 9) {
                ButtonItem item = activityResult.getData().getParcelableExtra("buttonItem");
                ActionButtonFragment fragment = (ActionButtonFragment) target;
                // Without an item or a store there is nothing to save, so the slide stays as it
                // was.
                if (item == null || fragment.iconGenerator == null) return;
                fragment.iconGenerator.setSingle(1, 1, item);
                fragment.floatingButtonItem = item;
                fragment.refreshBinding();
            } else {
                ButtonIcon icon = activityResult.getData().getParcelableExtra("buttonIcon");
                IconPickerFragment fragment = (IconPickerFragment) target;
                if (icon == null || fragment.selectedItem == null) return;
                fragment.selectedItem.setCustomIcon(icon);
                // The icon is set on the item and saved before the preview reloads at 100 dp.
                AppFlags.getPrefsFor(AppState.instance, 1, 2).saveButtonItem(fragment.selectedItem);
                fragment.loadIcon(fragment.selectedItem, (ImageView) fragment.bindingView.imageView,
                        (int) DisplayUtils.dpToPx(fragment.getContext(), 100.0F));
            }
            // Both intro branches end here by telling floating button 1 to update.
            FloatingButtonUtils.sendUpdateButtonSettings(1, 0);
        }
    }

    @Override
    public boolean onClose() {
        ((ActivityAppPicker) target).getViewModel().query.setValue("");
        // Returning false lets the search view do its default close after the query is cleared.
        return false;
    }
}
