package unnamed;

/** Base of the read-only list copies; the flag is the one their constructors pass. */
public abstract class AbstractList2 {
    public final boolean mutable;

    protected AbstractList2(boolean mutable) {
        this.mutable = mutable;
    }
}
