/*
 * Resumes the suspended hasActive call of a ViewHolderBinding: it stores the resumed value in
 * result, sets the sign bit of label to mark a resume rather than a first call, and calls
 * hasActive again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class HasActiveContinuation extends Continuation4 {
    public Object result;
    public int label;
    public final ViewHolderBinding stateMachine;

    public HasActiveContinuation(ViewHolderBinding stateMachine, Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.hasActive(this);
    }
}
