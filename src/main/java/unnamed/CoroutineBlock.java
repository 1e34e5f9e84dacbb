package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Compile-only: the gesture block of KeyPressTracker's processEvents (a copy of Compose's pointer
 * input), run in a child scope; KeyPressTracker is never constructed, so this never runs.
 */
public final class CoroutineBlock implements Function2<Object, Object, Object> {
    public final CoroutineOwner scope;
    public final SetupLambda lambda;
    public final OverlayKeyCallback handler;

    public CoroutineBlock(CoroutineOwner scope, SetupLambda lambda, Object second, Object third,
            OverlayKeyCallback handler, Continuation completion, int kind) {
        this.scope = scope;
        this.lambda = lambda;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        throw new UnsupportedOperationException("compile-only copy of a Compose gesture block");
    }
}
