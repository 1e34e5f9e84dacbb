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
}
