package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.obvania.bi.firebase.FirebaseTracker;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Builds the intent that opens the action picker (its result comes back with launchFromType) and
 * logs events through the app's tracker, when there is one.
 */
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

    public static void logEvent(Context context, String event, Map<String, String> values, boolean immediate) {
        FirebaseTracker tracker = (FirebaseTracker) GlobalStore.getInstance().tracker;
        if (tracker != null) {
            tracker.logEvent(event, values);
        }
    }
}
