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
}
