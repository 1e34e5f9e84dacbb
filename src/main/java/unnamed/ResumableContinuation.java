package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final CacheFlow owner;
    public ObjectRef collector;
    public Object result;
    public int stateFlags;
    public CacheWorker worker;
    /**
     * worker and stateA to stateC keep values across suspensions inside owner.collect.
     */
    public Object stateA;
    public Object stateB;
    public Object stateC;

    public ResumableContinuation(CacheFlow cacheFlow, ContinuationBase continuation) {
        super(continuation);
        this.owner = cacheFlow;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume, so collect continues from the saved state instead of
        // restarting.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

    // Compile-only shapes: the caching flow whose collect this frame resumes and the worker it keeps across the
    // suspension (internal to the library this frame was compiled from). Nothing constructs this frame here.
    public abstract static class CacheFlow {
        public abstract Object collect(Object collector, kotlin.coroutines.Continuation continuation);
    }

    public abstract static class CacheWorker {
    }
}
