package unnamed;

/**
 * Compile-only shape: lifecycle's Lifecycle.State (a final enum) under the short name fn3's current state
 * has, with the state LifecycleBoundCoroutineScope compares it to.
 */
public enum dn3 {
    DESTROYED
}
