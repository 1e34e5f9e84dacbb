package unnamed;

public final class DuplicateKeyReporter {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyReporter(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    /**
     * Returns the exception instead of throwing it, so the caller must throw. Example message:
     * "Multiple entries with same key: k=1 and k=2".
     */
    public final IllegalArgumentException createDuplicateKeyException() {
        return new IllegalArgumentException(ErrorHelper.startBuilder("Multiple entries with same key: ", String.valueOf(this.key), "=", String.valueOf(this.firstValue), " and ") + this.key + "=" + String.valueOf(this.secondValue));
    }
}
