package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame for SuspendingWorker.continueWork. invokeSuspend re-enters that method with
 * this frame.
 */
public final class ResumeContinuation2 extends Continuation4 {
    public SuspendingWorker savedWorker;
    public int savedValue;
    public Object result;
    public int state;
    public final SuspendingWorker owner;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored so continueWork can read the resumed value.
        this.result = $result;
        // marks the label so the resumed call is told apart from a fresh one
        this.state |= Integer.MIN_VALUE;
        return SuspendingWorker.continueWork(this.owner, this);
    }

    public ResumeContinuation2(SuspendingWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Compile-only shape: the worker whose suspending step this frame resumes (a library copy that
    // nothing constructs).
    public abstract static class SuspendingWorker {
        static Object continueWork(SuspendingWorker worker, ResumeContinuation2 frame) {
            throw new UnsupportedOperationException();
        }
    }
}
