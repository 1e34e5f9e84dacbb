package unnamed;

import android.util.Log;

/** The app's log lines: error, warning, debug. */
public final class AppLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** A failure worth reporting, logged as an error. */
    public static void report(String tag, String message) {
        Log.e(tag, message);
    }
}
