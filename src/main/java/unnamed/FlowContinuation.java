package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for GestureController.withTimeoutOrNull: each resume stores the result, sets
 * the top bit of flags, and re-enters that method with this object as its continuation.
 */
public final class FlowContinuation extends Continuation4 {

    public final GestureController owner;
    public Object result;
    public int flags;

    public FlowContinuation(GestureController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        flags |= 0x80000000;
        return owner.withTimeoutOrNull(0L, null, this);
    }
}
