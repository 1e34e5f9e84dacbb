package unnamed;

/** Compile-only: a callback handed to CoroutineBlock by KeyPressTracker's never-run processEvents. */
public final class OverlayKeyCallback {
    public final int kind;
    public final Object node;

    public OverlayKeyCallback(int kind, Object node) {
        this.kind = kind;
        this.node = node;
    }
}
