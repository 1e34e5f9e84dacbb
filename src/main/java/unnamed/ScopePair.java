package unnamed;

public final class ScopePair {
    public final SuccessListener listener;
    public final ScopeSource source;

    /**
     * Holds a listener paired with its source; both are fixed at construction.
     */
    public ScopePair(SuccessListener successListener, ScopeSource scopeSource) {
        this.source = scopeSource;
        this.listener = successListener;
    }

    // Compile-only shapes: the success listener and its source (library internals under made-up names); nothing
    // constructs this pair here.
    public interface SuccessListener {
    }

    public interface ScopeSource {
    }
}
