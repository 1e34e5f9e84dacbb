/*
 * Timeout exception whose fillInStackTrace stores an empty stack, so creating one skips walking
 * the stack.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {

    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    public StacklessTimeoutException(String message) {
        super(message);
    }
}
