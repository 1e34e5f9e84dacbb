package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends Continuation4 {
    public int label;
    public Object result;
    public final SuspendOwner owner;
    public SuspendOwner unusedOwner;

    public ResumeContinuation3(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the sign bit of label before re-entering the owner's suspending
     * call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.suspendWith(this.owner, this);
    }

    // Compile-only shape of the object whose suspending call this frame re-enters (private to its library);
    // nothing constructs either, and it throws.
    public abstract static class SuspendOwner {
        static Object suspendWith(SuspendOwner owner, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
