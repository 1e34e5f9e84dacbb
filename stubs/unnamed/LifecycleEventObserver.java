package unnamed;

/**
 * androidx.lifecycle's LifecycleEventObserver as these copies implement it, with the event as LifecycleEvent;
 * compile-only: nothing registers them.
 */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
