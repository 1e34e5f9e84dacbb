/*
 * When the timeout fires, closes the wrapped socket so that reads and writes blocked on it end
 * with an error, and only logs failures from close. newTimeoutException builds the
 * SocketTimeoutException reported for the timeout and chains any cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketAsyncTimeout extends okio.AsyncTimeout {

    public final Socket socket;

    public SocketAsyncTimeout(Socket socket2) {
        this.socket = socket2;
    }

    @Override
    public final void timedOut() {
        Socket socket2 = this.socket;
        try {
            socket2.close();
        } catch (Exception e) {
            Logger logger = SocketLogging.logger;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket2, e);
        } catch (AssertionError e2) {
            Logger logger2 = SocketLogging.logger;
            if (e2.getCause() != null) {
                String message = e2.getMessage();
                boolean z = true;
                if (message == null || !TextSearch.contains(message, "getsockname failed", false)) {
                    z = false;
                }
                if (z) {
                    Logger logger3 = SocketLogging.logger;
                    Level level2 = Level.WARNING;
                    logger3.log(level2, "Failed to close timed out socket " + socket2, e2);
                    return;
                }
            }
            throw e2;
        }
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the exception without one. initCause runs on a freshly made
        // exception, so no cause is already set.
        if (cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }

    // Compile-only shape: okio's JVM logger (internal to okio) that this copy of its socket timeout logs to. Nothing
    // constructs this timeout here.
    public abstract static class SocketLogging {
        static Logger logger;
    }
}
