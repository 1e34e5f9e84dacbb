package unnamed;

/** Marker for handlers of a Throwable. */
public interface ThrowableHandler {
}
