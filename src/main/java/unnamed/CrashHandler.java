package unnamed;

/**
 * The process-wide handler of uncaught exceptions: logs the crash and hands it on to the handler
 * that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Logger2.logError("CrashHandler", "Uncaught exception in " + thread.getName() + ": " + error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
