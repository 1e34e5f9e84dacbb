package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.slider.Slider;

/** Small view helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Sets the range first, so that the value is always inside it. */
    public static void setupSlider(Slider slider, float from, float to, float value) {
        slider.setValueFrom(from);
        slider.setValueTo(to);
        slider.setValue(value);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Compile-only shape: named only by ButtonSettingsRefresher.kt, which nothing calls. */
    public static void setIntState(Object state, int value) {
        throw new UnsupportedOperationException("compile-only shape");
    }
}
