package unnamed;

/** Compile-only: a key's pending press in KeyPressTracker's never-constructed copy of a Compose clickable node. */
public final class PendingKey {
}
