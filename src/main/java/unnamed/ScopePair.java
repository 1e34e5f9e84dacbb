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
}
