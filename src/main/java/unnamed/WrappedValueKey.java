/*
 * Compares and hashes by its ValueBox alone, so keys with equal boxes are interchangeable and
 * hashCode agrees with equals.
 */
package unnamed;

public final class WrappedValueKey extends JsonConvertible {
    public final ValueBox value;

    public WrappedValueKey() {
        this.value = new ValueBox(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof WrappedValueKey) && ((WrappedValueKey)obj).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
