package unnamed;

/**
 * Provides a holder for a value, allowing for the retrieval of that value.
 */
public final class ValueHolder {

    /**
     * The value.
     */
    public final ValueSource value;

    /** Compile-only: the named marker form CryptoUtil's never-loaded copy constructs; it holds no source. */
    public ValueHolder(String name, int kind) {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a new ValueHolder that contains the given value.
     *
     * @param value The value to be stored.
     */
    public ValueHolder(ValueSource value) {
        // Stored as given; a null source is kept without any check.
        this.value = value;
    }

    /** Compile-only: the form Defaults2's never-loaded copy constructs; it holds no source. */
    public ValueHolder() {
        throw new UnsupportedOperationException();
    }
}
