package unnamed;

/**
 * Compile-only shape of OkHttp's HTTP/2 connection listener (Http2Connection.Listener) as
 * RefusedStreamErrorHandler's never-constructed copy extends it: told of each incoming stream, which it may reset
 * with an error code.
 */
public abstract class StreamErrorHandlerBase {
    public abstract void onError(StreamSink stream);

    /** An HTTP/2 stream (OkHttp's Http2Stream), reset with an error code and an optional cause. */
    public abstract static class StreamSink {
        public abstract void reset(ErrorType errorType, java.io.IOException cause);
    }

    /** HTTP/2 error codes (OkHttp's ErrorCode). */
    public enum ErrorType {
        REFUSED_STREAM
    }
}
