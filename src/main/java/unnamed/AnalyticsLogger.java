package unnamed;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.obvania.bi.firebase.FirebaseTracker;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Builds the intent that opens the action picker (its result comes back with launchFromType) and
 * logs events through the app's tracker, when there is one.
 */
public final class AnalyticsLogger {
    /** The instance ToolbarContentLambda draws through: this name also stands for material3's OutlinedTextFieldDefaults. */
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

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

    /**
     * OutlinedTextFieldDefaults.Container (not an error field, as in TextFieldDefaults.ContainerBox's call beside it).
     * Its JVM name is mangled for its Dp parameters, so Java reaches it by reflection; the flags are passed on as given.
     */
    public final void render(boolean enabled, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors,
                             Shape shape, float focusedBorderThickness, float unfocusedBorderThickness, Composer composer,
                             int changed, int defaults) {
        try {
            OutlinedTextFieldDefaults.class.getMethod("Container-4EFweAY", boolean.class, boolean.class, InteractionSource.class,
                    Modifier.class, TextFieldColors.class, Shape.class, float.class, float.class, Composer.class, int.class, int.class)
                .invoke(OutlinedTextFieldDefaults.INSTANCE, enabled, false, interactionSource, modifier, colors, shape,
                    focusedBorderThickness, unfocusedBorderThickness, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
