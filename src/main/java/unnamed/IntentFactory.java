package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.slider.Slider;

/** Small builders: service intents, ids and joined strings, dialogs, log lines, hash steps. */
public final class IntentFactory {

    /** An explicit intent to the component, with the action. */
    public static Intent create(Context context, Class<?> target, String action) {
        Intent intent = new Intent(context, target);
        intent.setAction(action);
        return intent;
    }

    public static Intent createServiceIntent(Context context, Class<?> target, String action) {
        return create(context, target, action);
    }

    public static Intent newActionIntent(Context context, Class<?> target, String action) {
        return create(context, target, action);
    }

    public static String appendId(String prefix, long id) {
        return prefix + id;
    }

    public static String createShortcutId(String prefix, long id) {
        return prefix + id;
    }

    public static String concat(String first, long value) {
        return first + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static AlertDialogFragment createDialog(boolean cancelable) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static AlertDialogFragment newDialog(boolean cancelable) {
        return createDialog(cancelable);
    }

    public static AlertDialogFragment newAlertDialog(boolean cancelable) {
        return createDialog(cancelable);
    }

    /** Range first, then the value, so the value is never outside the range being set. */
    public static void configureSlider(Slider slider, float from, float to, float value) {
        slider.setValueFrom(from);
        slider.setValueTo(to);
        slider.setValue(value);
    }

    public static void logError(String prefix, String message, String tag) {
        Logger2.error(tag, prefix + message);
    }

    public static void logMessage(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logWithMessage(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        Logger2.error(tag, prefix.append(e.getMessage()).toString());
    }

    public static void logFailure(Exception e, StringBuilder prefix, String tag) {
        logException(e, prefix, tag);
    }

    public static void logWithException(Exception e, StringBuilder prefix, String tag) {
        logException(e, prefix, tag);
    }

    /** Compile-only: the tooltip show call of ValueLambda's never-constructed kind 0. */
    public static void show(Object overlay, long id, long delayMillis, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** The point on the straight segment through (start, startValue) with the slope. */
    public static float interpolate(float x, float start, float slope, float startValue) {
        return startValue + (x - start) * slope;
    }

    /** One step of a data class's hash: the float's bits added, then times the factor. */
    public static int combine(int hash, float value, int factor) {
        return (hash + Float.floatToIntBits(value)) * factor;
    }

    public static int combineHash(int hash, float value, int factor) {
        return combine(hash, value, factor);
    }

    public static void error(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    public static void logWithPrefix(String prefix, String message, String tag) {
        logError(prefix, message, tag);
    }

    // Compile-only: Compose's Density conversions (name-mangled in Compose, so not callable from Java) that
    // DensityImpl hands on to; nothing constructs a DensityImpl, and they throw.
    public static int roundToPx(DensityConverter density, float dp) {
        throw new UnsupportedOperationException();
    }

    public static long toSp(DensityConverter density, float dp) {
        throw new UnsupportedOperationException();
    }

    public static long toSize(long dpSize, DensityConverter density) {
        throw new UnsupportedOperationException();
    }

    public static float spToPx(long sp, DensityConverter density) {
        throw new UnsupportedOperationException();
    }

    public static long toDpSize(long size, DensityConverter density) {
        throw new UnsupportedOperationException();
    }

    public static float spToDp(long sp, DensityConverter density) {
        throw new UnsupportedOperationException();
    }
}
