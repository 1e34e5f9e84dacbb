/*
 * Resumes a suspend call on owner. It stores the incoming result in the continuation, marks the
 * label, and re-enters yk0.J with itself. A suspension marker is passed straight back, and any
 * other outcome is boxed in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends Continuation4 {
    public final yk0 owner;
    public Object result;
    public int label;

    public SuspendLambdaContinuation(yk0 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;

        this.result = result;

        // Sets bit 31 of label while leaving the lower bits intact, before yk0.J reads this
        // continuation again.
        this.label |= Integer.MIN_VALUE;

        outcome = yk0.J(
            this.owner,
            this
        );

        // Returning the marker unwrapped lets the caller see that work is still pending rather
        // than a finished value.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return new ResultWrapper(outcome);
    }

    // Compile-only shapes: the obfuscated suspend function this continuation resumes (yk0.J) and Kotlin's Result box
    // (ResultWrapper); nothing constructs this continuation.
    public static final class yk0 {
        public static Object J(yk0 owner, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ResultWrapper {
        public ResultWrapper(Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
