/*
 * Holds the content taken from a builder and compares and hashes only by that content.
 */
package unnamed;

import java.util.Arrays;

public final class WrappedValue {
    public final ValueContent value;

    public WrappedValue(ValueBuilder valueBuilder) {
        // The cast throws ClassCastException when the builder holds another type.
        this.value = (ValueContent) valueBuilder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WrappedValue)) {
            return false;
        }
        WrappedValue wrappedValue = (WrappedValue) obj;
        return Equality.equal(this.value, wrappedValue.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array tolerates null: a null value gives 31 × 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
