package unnamed;

/**
 * Compile-only shape: the lifecycle events (androidx.lifecycle's Lifecycle.Event) and the sharing commands
 * (kotlinx.coroutines.flow.SharingCommand) under the one name these copies use, with the constants they name.
 */
public enum LifecycleEvent {
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
