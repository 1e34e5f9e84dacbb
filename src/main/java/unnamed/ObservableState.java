package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ObservableState implements SizeState {
    /**
     * Starts at PackedSize(0L), which is width 0 and height 0.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());

    /** Compile-only: the state value as ValueLambda's never-constructed kind 0 reads it. */
    public Object getValue() {
        throw new UnsupportedOperationException();
    }
}
