/*
 * Computes a value from a Compose State each time it is invoked, with the kind fixed at
 * construction. Kinds 0 and 1 copy the packed long out of the state's PackedOffset into a new
 * PackedOffset. Kind 2 and every other kind report whether the state's numeric value is above
 * zero.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class DerivedValueComputer extends LambdaBase implements CompletionAction {
    public final int kind;
    public final State state;

    public DerivedValueComputer(State state, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        State state = this.state;

        switch (kind) {
            case 0:
                long packed = ((PackedOffset) state.getValue()).packedValue;
                return new PackedOffset(packed);

            case 1:
                ValueLock lock = ValueLocks.lock;
                long offset = ((PackedOffset) state.getValue()).packedValue;
                return new PackedOffset(offset);

            // The value must be a Number. Exactly 0.0f, negative values and NaN all give false.
            // For example, 0.5f gives true.
            case 2: {
                float value = ((Number) state.getValue()).floatValue();
                return value > 0.0f ? true : false;
            }

            default: {
                float value = ((Number) state.getValue()).floatValue();
                return value > 0.0f ? true : false;
            }
        }
    }

    // Compile-only shapes: the snapshot lock that kind 1 reads (private to Compose's runtime). Nothing constructs this
    // computer here.
    public abstract static class ValueLock {
    }

    public abstract static class ValueLocks {
        static ValueLock lock;
    }
}
