package unnamed;

/** androidx.lifecycle's DefaultLifecycleObserver under the name JobLifecycleObserver implements. */
public interface LifecycleStateObserver extends androidx.lifecycle.DefaultLifecycleObserver {
}
