package unnamed;

import kotlin.coroutines.Continuation;

/** Compile-only: a suspend lambda handed to CoroutineBlock by KeyPressTracker's never-run processEvents. */
public final class SetupLambda {
    public final Object node;
    public final int kind;

    public SetupLambda(Object node, Continuation completion, int kind) {
        this.node = node;
        this.kind = kind;
    }
}
