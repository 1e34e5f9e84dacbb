package unnamed;

/** Fetches new config values, giving up after the timeout. */
public interface ConfigUpdater {
    void update(long timeoutMillis);
}
