/*
 * Holds the refresh, prepend and append load states as an immutable value with structural equals,
 * hashCode and toString. IDLE sets all three to LoadStateFactory.NOT_LOADING. copy builds a new
 * instance that takes each field from the source only where its mask bit is set and uses
 * NOT_LOADING otherwise.
 */
package unnamed;

public final class LoadStates {
    public final LoadState refresh;
    public final LoadState prepend;
    public final LoadState append;
    public static final LoadStates IDLE;
    static {
        final LoadState notLoading = LoadStateFactory.NOT_LOADING;
        IDLE = new LoadStates(notLoading, notLoading, notLoading);
    }
    public LoadStates(LoadState refresh,
               LoadState prepend,
               LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    /**
     * Bit 1 keeps refresh, bit 2 keeps prepend and bit 4 keeps append. For example, mask 5 keeps
     * refresh and append and resets prepend to NOT_LOADING. Mask 0 never reads value and yields
     * all three fields set to NOT_LOADING, the same as IDLE.
     */
    public static LoadStates copy(LoadStates value,
                                  int mask) {
        final LoadState loadState1;
        loadState1 = LoadStateFactory.NOT_LOADING;
        LoadState refresh;
        LoadState prepend;
        LoadState append;
        if ((mask & 1) != 0) {
            refresh = value.refresh;
        } else {
            refresh = loadState1;
        }
        if ((mask & 2) != 0) {
            prepend = value.prepend;
        } else {
            prepend = loadState1;
        }
        if ((mask & 4) != 0) {
            append = value.append;
        } else {
            append = loadState1;
        }
        return new LoadStates(refresh, prepend, append);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadStates) {
                LoadStates that = (LoadStates) other;
                if (this.refresh.equals(that.refresh) && this.prepend.equals(that.prepend) && this.append.equals(that.append)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields as (refresh * 31 + prepend) * 31 + append, the same fields
        // that equals compares.
        int h = this.refresh.hashCode() * 31;
        int h1 = (this.prepend.hashCode() + h) * 31;
        return this.append.hashCode() + h1;
    }

    @Override
    public String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ")";
    }
}
