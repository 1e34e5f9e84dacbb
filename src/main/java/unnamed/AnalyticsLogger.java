package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/** Builds the intent that opens the action picker; its result comes back with launchFromType. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static Intent createPickerIntent(Context context, int buttonDisplayPlace, int launchFromType, int requestCode, ButtonItem defaultButtonItem, long rootMenuId) {
        Intent intent = new Intent(context, ActivityPickerAction.class);
        intent.putExtra("buttonDisplayPlace", buttonDisplayPlace);
        intent.putExtra("launchFromType", launchFromType);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("defaultButtonItem", defaultButtonItem);
        intent.putExtra("rootMenuId", rootMenuId);
        return intent;
    }
}
