package unnamed;

public abstract class ResultHelper {
    public abstract void transform(TransformTarget coordinator, float progress, float scale);
    /**
     * getClass forces a NullPointerException on a null throwable before it is wrapped.
     */
    public static final FailureResult createFailure(Throwable e) {
        e.getClass();
        return new FailureResult(e);
    }

    /**
     * Returns normally for any non-failure value. Otherwise it rethrows the stored exception
     * unchecked, including checked types.
     */
    public static final void throwOnFailure(Object o) {
        try {
            if ((o instanceof FailureResult)) {
                throw ((FailureResult)o).exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
