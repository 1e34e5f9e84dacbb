/*
 * Forwards each call unchanged: e and d go to Logger2's error and debug, and the three-argument
 * and exception forms go to IntentFactory.
 */
package unnamed;

/** Error log lines, under the names the callers use. */
public final class LogUtils {

    public static void e(String tag, String message) {
        Logger2.error(tag, message);
    }

    public static void d(String tag, String message) {
        Logger2.debug(tag, message);
    }

    /**
     * logJoined and the matching logError overload do the same thing, so either name may be used.
     */
    public static void logJoined(String prefix, String message, String tag) {
        IntentFactory.logError(prefix, message, tag);
    }

    public static void logError(String prefix, String message, String tag) {
        IntentFactory.logError(prefix, message, tag);
    }

    public static void logError(Exception e, StringBuilder prefix, String tag) {
        IntentFactory.logException(e, prefix, tag);
    }
}
