/*
 * Reads a response body straight from a shared HTTP codec's buffered source, and on a failed read
 * or an explicit finish moves the codec from state 5 to the finished state 6. read passes bytes
 * through unchanged. On an IOException it stops the carrier from taking new exchanges, calls
 * finishStream with the codec's empty trailers and rethrows the original exception unchecked.
 * finishStream also detaches the timeout so the codec's limits stop applying, and passes any
 * non-empty trailers to the client's cookie store.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractBodySource implements okio.Source {
    public boolean closed;
    public final HttpStreamCodec connection;
    public final HttpAddress streamId;
    public final DelegatingTimeout timeout;

    public AbstractBodySource(HttpStreamCodec codec, HttpAddress address) {
        // Calling getClass on the argument is a null check: a null address fails here with
        // NullPointerException before any field is set.
        address.getClass();
        this.connection = codec;
        this.streamId = address;
        // Wraps the codec source's timeout so that finishStream can later detach it by swapping
        // the delegate, without replacing this field.
        this.timeout = new DelegatingTimeout(codec.source.timeout());
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) {
        long bytesRead;
        sink.getClass();
        try {
            // The underlying read declares no checked exception; this keeps the catch clause legal.
            if (false) {
                throw new IOException();
            }
            // The result is passed through unchanged, including the -1 that okio sources return at
            // end of stream.
            bytesRead = this.connection.source.read(sink, byteCount);
        } catch (IOException e) {
            // The connection is barred from further exchanges and the stream is finished before
            // the original exception is rethrown.
            this.connection.carrier.noNewExchanges();
            finishStream(HttpStreamCodec.EMPTY_TRAILERS);
            throw sneakyThrow(e);
        }
        return bytesRead;
    }


    @Override
    public final okio.Timeout timeout() {
        return this.timeout;
    }

    public final void finishStream(HeaderList error) {
        error.getClass();
        // State 6 makes the call a no-op, so finishing twice does nothing more. Any state other
        // than 5 or 6 is rejected with an IllegalStateException that names the state.
        int i = this.connection.state;
        if (i != 6) {
            if (i != 5) {
                throw new IllegalStateException("state: " + this.connection.state);
            }
            DelegatingTimeout forwardingTimeout = this.timeout;
            // Clearing the previous delegate's deadline and timeout removes the limits set on the
            // codec source for this body, so the next use of that source starts without them.
            okio.Timeout previous = forwardingTimeout.delegate;
            forwardingTimeout.delegate = okio.Timeout.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            this.connection.state = 6;
            // Trailers reach the cookie store only when they are non-empty and both the client and
            // its cookie jar are non-null; the stream's address is passed along with them.
            if (error.size() > 0) {
                HttpClientConfig client = this.connection.client;
                if (client != null) {
                    CookieStore cookieStore = client.cookieJar;
                    if (cookieStore != null) {
                        HeaderCookies.receiveHeaders(cookieStore, this.streamId, error);
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // Compile-only shapes: OkHttp's HTTP/1 exchange codec internals that this copy of its body source reads (the
    // codec's source, connection, state and client, the forwarding timeout's delegate, the trailers and the cookie
    // receiver are private to OkHttp). Nothing constructs this source here; their bodies throw.
    public abstract static class HttpStreamCodec {
        public static final HeaderList EMPTY_TRAILERS = null;
        public okio.BufferedSource source;
        public ExchangeCarrier carrier;
        public int state;
        public HttpClientConfig client;
    }

    public interface ExchangeCarrier {
        void noNewExchanges();
    }

    public abstract static class HttpAddress {
    }

    public static final class DelegatingTimeout extends okio.Timeout {
        public okio.Timeout delegate;

        public DelegatingTimeout(okio.Timeout delegate) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class HeaderList {
        public abstract int size();
    }

    public abstract static class HttpClientConfig {
        public CookieStore cookieJar;
    }

    public interface CookieStore {
    }

    public abstract static class HeaderCookies {
        static void receiveHeaders(CookieStore cookieStore, HttpAddress address, HeaderList headers) {
            throw new UnsupportedOperationException();
        }
    }
}
