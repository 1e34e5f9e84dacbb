package unnamed;

/**
 * Holds the state that ContinuationOwner.resume saves across a suspension, and passes the result
 * back in on resume.
 */
public final class SuspendInvokeContinuation extends ContinuationBase {
    public ContinuationOwner savedOwner;
    public Object savedValue;
    public FlowWrapper savedFlow;
    public int savedInt;
    public int savedIndex;
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public SuspendInvokeContinuation(ContinuationOwner continuationOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label. The lower bits keep the saved step number intact.
        this.label |= Integer.MIN_VALUE;
        return ContinuationOwner.resume(this.owner, null, null, this);
    }

    // Compile-only shapes: the owner whose suspend call this frame resumes (its static suspend body) and the flow it
    // keeps across the suspension (internal to the library this frame was compiled from). Nothing constructs this
    // frame here; their bodies throw.
    public abstract static class ContinuationOwner {
        static Object resume(ContinuationOwner owner, Object value, Object flow,
                             kotlin.coroutines.Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class FlowWrapper {
    }
}
