/*
 * Unchecked wrapper that keeps the given throwable as its cause, with a fixed message.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(Throwable exception) {
        super("Unexpected exception thrown by non-Glide code", exception);
    }

}
