/*
 * Runs one of two deferred jobs, chosen by kind, which the constructor used sets. Kind 0 cancels a
 * stream on a Connection: it skips count bytes of the sink, writes a reset with CANCEL for
 * streamId, and then drops the stream from the connection's map. Any IOException from these steps
 * is swallowed. Kind 1 prepares the owner and then posts a Completion under a key built from
 * streamId and count. Both kinds return Unit.
 */
package unnamed;

import kotlin.Unit;

import java.io.IOException;

public final class StreamTask implements CompletionAction {
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Connection connection = (Connection) this.owner;
                int id = this.streamId;
                OutputSink source = (OutputSink) this.source;
                int bytesToRead = this.count;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // getClass only forces a NullPointerException when the lock field is null.
                    connection.outputLock.getClass();
                    source.skip(bytesToRead);
                    connection.streamWriter.rstStream(id, r52.CANCEL);
                    synchronized (connection) {
                        // The removal happens while holding the connection's monitor.
                        connection.streams.remove(id);
                    }
                } catch (IOException ignored) {
                    // A failed cancel is ignored.
                }
                return Unit.INSTANCE;
            }

            default: {
                int buttonIndex = this.streamId;
                StreamOwner owner = (StreamOwner) this.owner;
                ra4 source = (ra4) this.source;
                int viewType = this.count;
                owner.prepare();
                // For example, buttonIndex 2 and viewType 5 give the key completion/true/120/5.
                String key = "completion/true/" + buttonIndex * 60
                        + "/" + viewType;
                Completion task = new Completion(viewType, buttonIndex, 2);
                ca4 dispatcher = source.b;
                // getClass throws NullPointerException before posting if the dispatcher is null.
                dispatcher.getClass();
                dispatcher.m(key, Lambdas.wrap(task));
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final int streamId;
    public final Object owner;
    public final Object source;
    public final int count;

    public StreamTask(int streamId, StreamOwner owner, ra4 source, int size) {
        // This constructor selects kind 1 and stores size as count.
        this.kind = 1;
        this.streamId = streamId;
        this.owner = owner;
        this.source = source;
        this.count = size;
    }

    public StreamTask(Connection connection, int streamId, OutputSink source, int byteCount,
            boolean flag) {
        this.kind = 0;
        this.owner = connection;
        this.streamId = streamId;
        this.source = source;
        this.count = byteCount;
    }

    // Compile-only shapes: OkHttp's HTTP/2 error code (r52, its CANCEL) and, for kind 1, the obfuscated owner, its
    // source (b posts a keyed task), the completion task and the lambda wrapper; nothing constructs this task.
    public enum r52 {
        CANCEL
    }

    public interface StreamOwner {
        void prepare();
    }

    public static final class ra4 {
        public ca4 b;
    }

    public static final class Completion {
        public Completion(int viewType, int buttonIndex, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Lambdas {
        public static Object wrap(Object task) {
            throw new UnsupportedOperationException();
        }
    }
}
