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
}
