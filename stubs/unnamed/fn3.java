package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Compile-only shape (nothing constructs it; bodies throw): lifecycle's Lifecycle under the short name
 * and member names LifecycleBoundCoroutineScope and FragmentResultLifecycleObserver use (b: getCurrentState, c: removeObserver).
 */
public abstract class fn3 extends androidx.lifecycle.Lifecycle {
    public androidx.lifecycle.Lifecycle.State b() {
        throw new UnsupportedOperationException();
    }

    public void c(LifecycleObserver observer) {
        throw new UnsupportedOperationException();
    }
}
