/*
 * Wraps one long value, fixed when the object is constructed.
 */
package unnamed;

public final class LongValueHolder {
    public final long value;

    public LongValueHolder(long j) {
        this.value = j;
    }
}
