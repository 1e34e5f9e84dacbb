package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;

public final class MapContinuation extends Continuation4 {
    public Map result;
    public Object suspendResult;
    public int suspendFlags;
    public SourceEntry source;
    public StateSnapshot state;
    public Object key;
    public Iterator iterator;
    public Map map;
    public final MapProcessor owner;

    public MapContinuation(MapProcessor mapProcessor, Continuation continuation4) {
        super(continuation4);
        this.owner = mapProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the sign bit to mark this as a resumed call before process() reads the state saved
        // in this continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }

    // Compile-only shapes of the library internals this suspension frame names (the processor it re-enters
    // and the state it saves; private to their library); nothing constructs them, and they throw.
    public abstract static class MapProcessor {
        public Object process(Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class StateSnapshot {
    }
}
