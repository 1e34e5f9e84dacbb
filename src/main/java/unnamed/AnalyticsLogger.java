package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.obvania.bi.firebase.FirebaseTracker;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Builds the intent that opens the action picker (its result comes back with launchFromType) and
 * logs events through the app's tracker, when there is one.
 */
public final class AnalyticsLogger {
    AnalyticsLogger(int kind) {
    }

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
        FirebaseTracker tracker = (FirebaseTracker) WrapperHolder.getInstance().value;
        if (tracker != null) {
            tracker.logEvent(event, values);
        }
    }

    /** Opens the premium screen, naming where it came from and the feature that asked for it. */
    public static void showPremiumDialog(Context context, String source, String featureName, boolean coffeeMode) {
        Intent intent = new Intent(context, PremiumActivity.class);
        intent.putExtra("KEY_SOURCE_NAME", source);
        intent.putExtra("KEY_FEATURE_NAME", featureName);
        intent.putExtra("KEY_IS_COFFEE_MODE", coffeeMode);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPremium(Context context, String source, String featureName, boolean coffeeMode) {
        showPremiumDialog(context, source, featureName, coffeeMode);
    }

    /** A premium-only feature was tapped while unpaid: logs it and offers the premium screen. */
    public static void reportLockedFeature(Context context, String source, String featureName) {
        logEvent(context, "premium_feature_locked", java.util.Collections.singletonMap("feature", source), false);
        showPremiumDialog(context, source, featureName, false);
    }
}
