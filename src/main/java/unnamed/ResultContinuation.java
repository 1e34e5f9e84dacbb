/*
 * Resumes a suspended call on ResultHandler. invokeSuspend stores the result, sets the sign bit of
 * state and calls owner.handle with null and this continuation. It then returns
 * COROUTINE_SUSPENDED whatever handle did.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends Continuation4 {
    public final ResultHandler owner;

    public Object result;
    public int state;

    public ResultContinuation(ResultHandler completion, Continuation cont) {
        super(cont);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        this.owner.handle(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
