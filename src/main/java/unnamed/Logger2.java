/*
 * Looks up LogMgr.Instance() on every call rather than caching it, and maps each level name to one
 * LogMgr method.
 */
package unnamed;

import com.obvania.base.log.LogMgr;

/** Static front of {@link LogMgr}: each call hands the tag and message to the shared logger. */
public final class Logger2 {

    public static void debug(String tag, String message) {
        LogMgr.Instance().d(tag, message);
    }

    public static void info(String tag, String message) {
        LogMgr.Instance().i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        LogMgr.Instance().w(tag, message);
    }

    public static void logWarn(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        LogMgr.Instance().e(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    /**
     * log and c, like logError, are error-level aliases, so messages sent through them land at
     * error level, not at debug or info.
     */
    public static void log(String tag, String message) {
        error(tag, message);
    }

    public static void c(String tag, String message) {
        error(tag, message);
    }
}
