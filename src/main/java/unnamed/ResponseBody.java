package unnamed;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public BodyReader reader;
    public static final ResponseBodyImpl EMPTY_BODY;

    static {
        // The shared empty body has no content type and a length of 0, taken from the empty
        // ByteString.
        ByteString content = ByteString.EMPTY;
        OutputSink ret = new OutputSink();
        ret.write(content);
        long length = content.data.length;
        EMPTY_BODY = new ResponseBodyImpl(null, length, ret);
    }

    /**
     * Returns the Content-Type header for this body, or null if none exists.
     */
    public abstract MediaType contentType();

    /**
     * Returns the number of bytes in the response body.
     */
    public abstract long contentLength();

    /**
     * Returns a source for reading this response body.
     */
    public abstract BufferedSource source();

    /**
     * Closing goes through source(), so whatever source that returns is the one closed.
     */
    @Override
    public void close() {
        Util.closeQuietly(source());
    }
}
