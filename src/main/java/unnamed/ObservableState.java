package unnamed;

public final class ObservableState implements SizeState {
    /**
     * Starts at PackedSize(0L), which is width 0 and height 0.
     */
    public final MutableState state = androidx.compose.runtime.d.i(new PackedSize(0L));
}
