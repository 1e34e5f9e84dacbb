package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The action picker's buttons. 0, "Add" in multi-select: the picked items go back under
 * "buttonItemList" (as a local broadcast when a service started the picker). 1, the app
 * explorer banner's button: the premium screen, which unlocks the app explorer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ActivityPickerAction action;
    public final int kind;

    public ActionClickListener(ActivityPickerAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            AnalyticsLogger.showPremiumDialog(action, "app_explorer", "APP_EXPLORER", false);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("buttonItemList", (Parcelable[]) action.selectedItems.toArray(new Parcelable[0]));
        intent.putExtra("launchFromType", action.launchFromType);
        intent.putExtra("page", action.page);
        intent.putExtra("position", action.position);
        intent.putExtra("rootMenuId", action.rootMenuId);
        if (action.fromService) {
            intent.setAction("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
            BroadcastHelper.getInstance(action).sendBroadcast(intent);
        } else {
            action.setResult(-1, intent);
        }
        action.finish();
    }
}
