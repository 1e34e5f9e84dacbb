package unnamed;

/** The load state of one end of a paged list (LoadStates); LoadStateError is the failed one. */
public abstract class LoadState {
    public final boolean endOfPaginationReached;

    protected LoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }
}
