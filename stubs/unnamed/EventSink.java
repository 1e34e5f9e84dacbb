package unnamed;

/**
 * Compile-only shape of CameraX's session error listener (SessionConfig.ErrorListener, called with
 * the session configuration whose session failed).
 */
public interface EventSink {
    void onEvent(EventItem event);
}
