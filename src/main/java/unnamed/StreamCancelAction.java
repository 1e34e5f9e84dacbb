/*
 * Runs one of two cleanups for an HTTP/2 stream on a shared connection when invoked. Type 0 writes
 * a RST_STREAM frame with CANCEL and then drops the stream from the connection's stream map, and
 * type 1 only drops it. Any other type, including the 2 set by the list constructor, behaves like
 * type 0.
 */
package unnamed;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.List;

public final class StreamCancelAction implements CompletionAction {

    public final Connection connection;
    public final int streamId;
    public final int type;

    public StreamCancelAction(Connection connection, int i, Object obj, int type) {
        this.type = type;

        this.connection = connection;
        this.streamId = i;
    }

    public StreamCancelAction(Connection connection, int i, List list, boolean out_finished) {
        this.type = 2;

        this.connection = connection;
        this.streamId = i;
    }

    private Object cancelStream() {
        Connection connection = this.connection;
        int i = this.streamId;
        connection.writer.getClass();
        try {
            // keeps the IOException catch legal
            if (false) {
                throw (IOException) null;
            }
            // If this write throws IOException, the catch skips the removal below, so the stream
            // stays in the map; invoke still returns Unit.
            connection.frameWriter.rstStream(i, ErrorCode.CANCEL);
            synchronized (connection) {
                connection.streams.remove(i);
            }
        } catch (IOException unused) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Drops the stream without telling the peer, so no frame is written and no IOException has to
     * be handled.
     */
    private Object removeStream() {
        Connection connection = this.connection;
        int i = this.streamId;
        connection.writer.getClass();
        synchronized (connection) {
            connection.streams.remove(i);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return cancelStream();
            case 1:
                return removeStream();
            default:
                Connection connection = this.connection;
                int i = this.streamId;
                connection.writer.getClass();
                try {
                    // keeps the IOException catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.frameWriter.rstStream(i, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
