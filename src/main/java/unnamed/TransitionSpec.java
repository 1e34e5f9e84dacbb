package unnamed;

import java.util.LinkedHashMap;

/**
 * A merged holder. As the delegate of Remote Config's personalization (StateHolder.delegate) it
 * keeps the provider of the analytics connector, which DispatchRunnable4 reads to log a chosen arm.
 * Built with kind 12 it is KeyedViewPool's ripple host map: the view bound to each key and the key
 * bound to each view.
 */
public class TransitionSpec {
    /** A com.google.firebase.inject.Provider of the analytics connector; null until set. */
    public Object provider;

    /** Compile-only: the host that DeferredRunnable's never-constructed copy reads its task executor from. */
    public Object host;

    /** Compile-only: the weak bitmap cache that MemoryCacheLruCache's never-constructed kind 0 fills. */
    public Object weakCache;

    public final LinkedHashMap keyToView = new LinkedHashMap();
    public final LinkedHashMap viewToKey = new LinkedHashMap();

    public TransitionSpec(int kind) {
    }
}
