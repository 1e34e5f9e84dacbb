/*
 * Holds a key with two conflicting values and builds the exception that reports the duplicate key.
 */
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
     * For key a with values 1 and 2, the message reads: Multiple entries with same key: a=1 and
     * a=2.
     */
    public final IllegalArgumentException createDuplicateKeyException() {
        return new IllegalArgumentException(new StringBuilder("Multiple entries with same key: ").append(this.key).append("=").append(this.firstValue).append(" and ").toString() + this.key + "=" + String.valueOf(this.secondValue));
    }
}
