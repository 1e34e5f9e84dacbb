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
}
