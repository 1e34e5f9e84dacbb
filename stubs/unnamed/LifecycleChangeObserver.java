package unnamed;

/**
 * Compile-only shape: lifecycle's LifecycleEventObserver (onStateChanged(owner, event)) under the name
 * LifecycleBoundCoroutineScope and FragmentResultLifecycleObserver implement, with the event as cn3.
 */
public interface LifecycleChangeObserver extends androidx.lifecycle.LifecycleObserver {
    void onStateChanged(androidx.lifecycle.LifecycleOwner source, cn3 event);
}
