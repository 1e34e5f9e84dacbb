package unnamed;

/**
 * Compile-only shape: lifecycle's Lifecycle.Event (a final enum) under the short name that LifecycleBoundCoroutineScope, FragmentResultLifecycleObserver and
 * LifecycleCloseable use, with the events they name.
 */
public enum cn3 {
    ON_START,
    ON_DESTROY
}
