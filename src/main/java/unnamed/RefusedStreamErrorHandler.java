/*
 * Resets every stream given to onError with REFUSED_STREAM and no exception attached.
 */
package unnamed;

public final class RefusedStreamErrorHandler extends StreamErrorHandlerBase {

    @Override
    public final void onError(StreamSink http2Stream) {
        ErrorType errorType = ErrorType.REFUSED_STREAM;
        http2Stream.reset(errorType, null);
    }
}
