package unnamed;

import java.util.Map;

/**
 * Compile-only shape of a network connection as the left-out copies of OkHttp's HTTP/2 connection
 * (streams, writers) and gRPC's transport (flow-control quota, shutdown status, handler) use it: only
 * the fields and member they touch; nothing constructs it, and its method throws.
 */
public class Connection {
    public Object lock;
    public Shutdown shutdown;
    public ValueRef totalBytes;
    public long lastReported;
    public long softLimit;
    public long hardLimit;
    public Handler handler;
    public Map<Integer, Object> streams;
    public Object writer;
    public Object outputLock;
    public FrameWriter frameWriter;
    public FrameWriter streamWriter;

    /** The quota callback for a flow over its limit, of the caller's own callback type. */
    public <T> T createCallback(FlowState state) {
        throw new UnsupportedOperationException();
    }

    /** The shutdown status; error is set once the connection is going away. */
    public static class Shutdown {
        public Object error;
    }

    /** The shared counter holder (an AtomicLong in value). */
    public static class ValueRef {
        public Object value;
    }

    /** The connection's handler, whose state is the session state. */
    public static class Handler {
        public Object state;
    }

    /** The frame writer that resets streams. */
    public interface FrameWriter {
        void rstStream(int streamId, Object errorCode);
    }
}
