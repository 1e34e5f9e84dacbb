/*
 * Resume frame for CoroutineUtils2.collectState: it stores the resumed value in result, sets the
 * sign bit of stateFlags, and calls collectState again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationBase {
    public ObjectRef owner;
    public Object result;
    public int stateFlags;

    public SuspendStateContinuation(Continuation continuation3) {
        super(continuation3);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return CoroutineUtils2.collectState(null, null, this);
    }
}
