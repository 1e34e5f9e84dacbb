package unnamed;

/** The shared load states. */
public final class LoadStateFactory {
    /** Not loading, with more left to load. */
    public static final LoadState NOT_LOADING = new LoadState(false) {
        @Override
        public String toString() {
            return "NotLoading(endOfPaginationReached=false)";
        }
    };
}
