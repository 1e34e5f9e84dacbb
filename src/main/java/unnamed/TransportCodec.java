package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Codec for one exchange; writeRequestHeaders is the only method here declared to throw
 * IOException.
 */
public interface TransportCodec {
    h06 createRequestBody(Response response);

    void finishRequest();

    boolean isReusable();

    void cancel();

    long contentLength(Response response);

    ec5 readResponseHeaders(boolean z);

    bw5 openResponseBody(q34 request, long j);

    void writeRequestHeaders(q34 request) throws IOException;

    void flushRequest();

    r62 getConnection();

    // Compile-only shapes: OkHttp's request body sink (h06), response builder (ec5), response body source (bw5) and
    // connection (r62); no member of them is used.
    interface h06 {
    }

    interface ec5 {
    }

    interface bw5 {
    }

    interface r62 {
    }
}
