package unnamed;

import java.io.Closeable;
import java.io.Reader;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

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

    // Shapes of what this copy of okhttp3.ResponseBody names besides OkHttp's and Okio's public
    // types: the body reader, Okio's byte string (whose bytes are internal to Okio), the buffer it
    // is written to and the body over that buffer.
    public abstract static class BodyReader extends Reader {
    }

    public static final class ByteString {
        public static final ByteString EMPTY = new ByteString(new byte[0]);

        public final byte[] data;

        public ByteString(byte[] data) {
            this.data = data;
        }
    }

    public static final class OutputSink {
        public final Buffer buffer = new Buffer();

        public void write(ByteString content) {
            buffer.write(content.data);
        }
    }

    public static final class ResponseBodyImpl extends ResponseBody {
        public final MediaType type;
        public final long length;
        public final OutputSink content;

        public ResponseBodyImpl(MediaType type, long length, OutputSink content) {
            this.type = type;
            this.length = length;
            this.content = content;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public BufferedSource source() {
            return content.buffer;
        }
    }
}
