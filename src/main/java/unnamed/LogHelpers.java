package unnamed;

import android.util.Log;

public final class LogHelpers {
    /** Logs prefix followed by message as an error under tag. */
    public static void logPrefixed(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
