package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Compile-only shape: lifecycle's LifecycleEventObserver (onStateChanged(owner, event)) under the name
 * LifecycleBoundCoroutineScope and FragmentResultLifecycleObserver implement, with the event as Lifecycle.Event.
 */
public interface LifecycleChangeObserver extends androidx.lifecycle.LifecycleObserver {
    void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event);
}
