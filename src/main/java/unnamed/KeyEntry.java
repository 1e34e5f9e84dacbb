package unnamed;

/**
 * Pairs a key with its job; both fields are fixed at construction.
 */
public final class KeyEntry {
    public final q84 key;
    public final CoroutineJob metadata;

    public KeyEntry(q84 key, CoroutineJob commonCoroutineJob) {
        this.key = key;
        this.metadata = commonCoroutineJob;
    }

    // Compile-only shape of Compose foundation's MutatePriority (a final enum) under the short name this
    // copy of its mutex entry holds; nothing constructs it.
    public abstract static class q84 {
    }
}
