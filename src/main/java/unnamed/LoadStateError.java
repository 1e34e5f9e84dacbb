/*
 * Failed load state that carries the exception behind it. The constructor passes false to
 * LoadState, so endOfPaginationReached starts out false. Equality, the hash and the text form each
 * combine that flag with the exception.
 */
package unnamed;

public final class LoadStateError extends LoadState {
    public final Exception error;

    public LoadStateError(Exception exc) {
        super(false);
        this.error = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LoadStateError)) {
            return false;
        }
        LoadStateError loadStateError = (LoadStateError) obj;
        boolean z = loadStateError.endOfPaginationReached;
        if (this.endOfPaginationReached != z || !this.error.equals(loadStateError.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.endOfPaginationReached;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the error's own
        // hash is added to that.
        return (z ? 1231 : 1237) + this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(endOfPaginationReached=" + this.endOfPaginationReached + ", error=" + this.error + ')';
    }
}
