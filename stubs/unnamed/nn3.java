package unnamed;

/**
 * Compile-only shape: lifecycle's LifecycleEventObserver (onStateChanged(owner, event)) under the short
 * names in3 and io2 implement.
 */
public interface nn3 extends androidx.lifecycle.LifecycleObserver {
    void h(sn3 source, cn3 event);
}
