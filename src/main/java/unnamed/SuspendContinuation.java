/*
 * Continuation for SuspendTask's state machine. It keeps the label, result and saved locals
 * between suspensions, and resumes by calling owner.execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation4 {
    public final SuspendTask owner;
    public Dispatcher flow;
    public SuspendTask stateMachine;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendTask owner, Continuation continuation4) {
        super(continuation4);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
