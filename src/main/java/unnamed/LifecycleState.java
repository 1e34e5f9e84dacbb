/*
 * Lifecycle stages ordered by ordinal, from DESTROYED (lowest) to RESUMED (highest).
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    LifecycleState() {
    }
}
