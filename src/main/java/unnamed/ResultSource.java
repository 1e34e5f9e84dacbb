package unnamed;

/** The source that a result holder reads its result from. */
public interface ResultSource {
    /** Compile-only: the result as WrapperDelegate's never-constructed copy reads it (DataStore's state). */
    default ResultValue getResult(boolean flag) {
        throw new UnsupportedOperationException();
    }
}
