package unnamed;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/** Throw helpers: each method throws the exception its name tells of, with the given message. */
public final class Errors {

    /** The session ContentCaptureWrapper holds as an Object, as the platform's type (API 29). */
    public static android.view.contentcapture.ContentCaptureSession toContentCaptureSession(Object session) {
        return (android.view.contentcapture.ContentCaptureSession) session;
    }

    /** A view binding missing a view, or a value that must not be null. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void raise(String message) {
        fail(message);
    }

    public static void missingView(String message) {
        fail(message);
    }

    public static void reportMissingView(String message) {
        fail(message);
    }

    public static void report(String message) {
        fail(message);
    }

    public static void reportNullReturn(String message) {
        fail(message);
    }

    public static void nullPointer(String message) {
        fail(message);
    }

    public static void throwNullPointer(String message) {
        fail(message);
    }

    public static void throwError(String message) {
        fail(message);
    }

    public static void nullArgument(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUninitialized(String propertyName) {
        NullChecks.throwUninitialized(propertyName);
    }

    public static void throwWithCause(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    public static boolean isAdaptiveIcon(Drawable drawable) {
        return drawable instanceof AdaptiveIconDrawable;
    }
}
