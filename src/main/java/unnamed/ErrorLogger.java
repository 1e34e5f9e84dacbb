package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Logs an error with its message under a short tag. */
public final class ErrorLogger {

    /** For example ("Failed to register ContentObserver: ", "denied", "tk5"). */
    public static void logError(String prefix, String message, String tag) {
        Logger2.warn(tag, prefix + message);
    }

    public static void log(Throwable error, StringBuilder prefix, String tag) {
        logError(prefix.toString(), error.getMessage(), tag);
    }

    public static void appendAndLog(Throwable error, StringBuilder prefix, String tag) {
        log(error, prefix, tag);
    }

    /** An error from a coroutine goes to its context's exception handler. */
    public static void handleException(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}
