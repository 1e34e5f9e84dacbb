package unnamed;

/** Starts a foreground refresh of the premium state, bounded by the given time. */
public interface StateUpdater {
    void update(long timeoutMillis);
}
