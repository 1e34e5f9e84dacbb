package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Compile-only shape of gRPC's managed channel state (io.grpc.internal.ManagedChannelImpl, not on
 * the class path): the uncommitted calls, the in-use tracker, the shutdown flag and the transport
 * that receives the shutdown status. Only never-constructed copies of gRPC internals name it
 * (SendTextAction, SessionCleanupTask); nothing constructs it and its bodies throw.
 */
public final class SessionState {
    /** The status delivered once the last call has left a shut-down channel. */
    public static FrameEvent EMPTY_EVENT;

    public Object key;
    public Collection<Object> sessions;
    public InUseTracker tracker;
    public Object trackerKey;
    public AtomicBoolean active;
    public Request request;
    public StatusSink eventSink;

    private SessionState() {
        throw new UnsupportedOperationException();
    }

    /** Tracks which objects keep the channel in use. */
    public interface InUseTracker {
        void setTracked(Object key, boolean inUse);
    }

    /** The transport that is shut down with a status. */
    public interface StatusSink {
        void deliver(FrameEvent status);
    }
}
