package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends Continuation4 {
    public String[] names;
    public String tag;
    public int index;
    public int count;
    public SuspendDispatcher dispatcher;
    public FlowSource3 flowSource;
    public int step;
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public ResumableCall(SuspendDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= -2147483648;

        return SuspendDispatcher.dispatch(this.owner, null, 0, this);
    }

    // Compile-only shapes: the dispatcher whose suspend call this frame resumes (its static suspend body) and the
    // flow it holds across the suspension, internal to the library this frame was compiled from. Nothing constructs
    // this frame here; their bodies throw.
    public abstract static class SuspendDispatcher {
        static Object dispatch(SuspendDispatcher owner, Object argument, int flags, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class FlowSource3 {
    }
}
