/*
 * Deferred action that sends an HTTP/2 window update through the connection's frame writer,
 * granting increment more bytes of flow-control window to streamId; in HTTP/2, stream id 0 names
 * the whole connection. If the write fails with IOException, the connection is closed with
 * PROTOCOL_ERROR as both codes and the exception as cause. The result is always
 * UnitResult.INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask implements CompletionAction {
    public final PeerConnection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(PeerConnection connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        PeerConnection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            connection.writer.sendWindowUpdate(streamId, increment);
        } catch (IOException e) {
            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
            connection.closeWith(errorCode, errorCode, e);
        }
        return UnitResult.INSTANCE;
    }

    // Compile-only shapes: OkHttp's HTTP/2 connection (its frame writer and closeWith) and error code; nothing
    // constructs this task.
    public static final class PeerConnection {
        public FrameWriter writer;

        public void closeWith(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
            throw new UnsupportedOperationException();
        }
    }

    public interface FrameWriter {
        void sendWindowUpdate(int streamId, long increment) throws IOException;
    }

    public enum StreamErrorCode {
        PROTOCOL_ERROR
    }
}
