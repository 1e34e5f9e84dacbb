package unnamed;

public final class ResumeContinuation extends ContinuationBase
{

    public Object result;
    public FlowRunner helper;
    public boolean started;
    public SuspendBlock caller;
    public final SuspendBlock owner;
    public int labelBits;


    public ResumeContinuation(SuspendBlock flowStateMachine, ContinuationBase continuation)
    {
        super(continuation);
        this.owner = flowStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the top bit of labelBits and keeps the other bits, then re-enters owner.run with
        // this continuation and the stored result.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }

    // Compile-only shapes: the suspending block whose run this frame resumes and the runner it keeps across the
    // suspension (internal to the library this frame was compiled from). Nothing constructs this frame here.
    public abstract static class SuspendBlock
    {
        public abstract Object run(Object argument, kotlin.coroutines.Continuation continuation);
    }

    public abstract static class FlowRunner
    {
    }
}
