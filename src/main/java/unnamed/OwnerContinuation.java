package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for FloatingButtonSession.run. Each resume records the result in lastResult,
 * sets the top bit of flags, and calls owner.run again with zero and false arguments, passing this
 * object as its continuation.
 */
public final class OwnerContinuation extends Continuation4
{
    public int count;
    public int first;
    public int second;
    public int third;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public Mailbox state;
    public FloatingBallController result;
    public Object lastResult;
    public int flags;
    public final FloatingButtonSession owner;

    public OwnerContinuation(FloatingButtonSession owner, Continuation completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        lastResult = result;
        flags |= 0x80000000;
        return owner.run(0, false, false, false, 0, 0, this);
    }
}
