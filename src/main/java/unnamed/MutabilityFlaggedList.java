package unnamed;

/** Base of the read-only list copies; the flag is the one their constructors pass. */
public abstract class MutabilityFlaggedList {
    public final boolean mutable;

    protected MutabilityFlaggedList(boolean mutable) {
        this.mutable = mutable;
    }
}
