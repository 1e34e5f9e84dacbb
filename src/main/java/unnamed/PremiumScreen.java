package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

/** Opens the premium screen for the given source, locked feature and mode. */
public final class PremiumScreen {
    public static void open(Context context, String sourceName, String featureName, boolean coffeeMode) {
        Intent intent = new Intent(context, PremiumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("KEY_IS_COFFEE_MODE", coffeeMode);
        // A missing or empty feature name sends no KEY_FEATURE_NAME, so no feature prompt shows.
        if (featureName != null && featureName.length() != 0) {
            intent.putExtra("KEY_FEATURE_NAME", featureName);
        }
        intent.putExtra("KEY_SOURCE_NAME", sourceName);
        context.startActivity(intent);
    }
}
