/*
 * Static forwarders to IntentFactory. Each method passes its arguments through in the same order
 * and returns IntentFactory's result unchanged, with no logic of its own; the behaviour of every
 * call lives in IntentFactory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.slider.Slider;

/** The same builders as {@link IntentFactory}, under the names other callers use. */
public final class CommonUtils {

    public static Intent createIntent(Context context, Class<?> target, String action) {
        return IntentFactory.create(context, target, action);
    }

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        IntentFactory.logException(e, prefix, tag);
    }

    public static String concat(String first, String second, String third) {
        return IntentFactory.concat(first, second, third);
    }

    public static void setupSlider(Slider slider, float from, float to, float value) {
        IntentFactory.configureSlider(slider, from, to, value);
    }

    public static int combineHash(int hash, float value, int factor) {
        return IntentFactory.combine(hash, value, factor);
    }
}
