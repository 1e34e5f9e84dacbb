package unnamed;

/**
 * Compile-only shape: lifecycle's LifecycleEventObserver (onStateChanged(owner, event)) under the short
 * names LifecycleBoundCoroutineScope and FragmentResultLifecycleObserver implement.
 */
public interface nn3 extends androidx.lifecycle.LifecycleObserver {
    void h(androidx.lifecycle.LifecycleOwner source, cn3 event);
}
