package unnamed;

/** A reusable entry handed out and taken back by a small pool. */
public final class PooledEntry {
}
