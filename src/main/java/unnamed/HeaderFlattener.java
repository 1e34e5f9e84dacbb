/*
 * Turns HTTP/2 name/value header pairs into a flat array of byte arrays, each name followed by its
 * value, and normalizes cookie headers along the way. If no cookie value contains a comma, the
 * same array is returned with each cookie value re-encoded. The first comma found switches to
 * building a new list, in which every cookie header from that point on becomes one entry per
 * comma-separated part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class HeaderFlattener {
    static {
        Logger.getLogger(HeaderFlattener.class.getName());
    }

    public static byte[][] splitHeaderValues(ArrayList<HeaderPair> list) {
        // Each pair takes two slots, so a name sits at an even index with its value right after
        // it, and the loops below step by 2 over that layout.
        final int rawCount = list.size() * 2;
        final byte[][] raw;
        raw = new byte[rawCount][];
        int idx = 0;
        for (final HeaderPair pair : list) {
            raw[idx++] = pair.name.toByteArray();
            raw[idx++] = pair.value.toByteArray();
        }
        final byte[] cookieName = HeaderNames.COOKIE;
        int i = 0;
        while (i < rawCount) {
            final byte[] name = raw[i];
            final byte[] value = raw[i + 1];
            if (HeaderNames.isEqual(name, cookieName)) {
                for (byte b : value) {
                    // 44 is the ASCII comma.
                    if (b == 44) {
                        // A comma was found: every matching header from here on yields one entry per comma-separated part.
                        final var ret = new ArrayList<byte[]>(rawCount + 10);
                        // Entries before index i are copied as they are, including earlier cookie
                        // values already re-encoded at the end of the outer loop. The 10 extra
                        // capacity slots leave room for the added parts.
                        int j = 0;

                        while (j < i) {
                            ret.add(raw[j]);
                            j++;
                        }

                        int k = i;

                        while (k < rawCount) {
                            final byte[] n = raw[k];
                            final byte[] v = raw[k + 1];

                            if (!HeaderNames.isEqual(n, cookieName)) {
                                ret.add(n);
                                ret.add(v);
                            } else {
                                int start = 0;
                                int m = 0;

                                // m runs up to v.length inclusive so the text after the last comma
                                // is emitted too. For example, "a=1,b=2" yields "a=1" and "b=2",
                                // each added under the cookie name. A trailing or doubled comma
                                // yields an empty part, and spaces are not trimmed, so "a=1, b=2"
                                // gives " b=2".
                                while (m <= v.length) {
                                    if (m == v.length || v[m] == 44) {
                                        final String str = new String(v, start, m - start, Charsets.UTF8);
                                        final byte[] encoded = ByteEncoder.DEFAULT.encode(str);

                                        ret.add(n);
                                        ret.add(encoded);

                                        start = m + 1;
                                    }
                                    m++;
                                }
                            }
                            k += 2;
                        }

                        return ret.toArray(new byte[0][]);
                    }
                }
                // A cookie value without a comma is decoded as UTF-8 and re-encoded through
                // ByteEncoder.DEFAULT in place, so cookie values pass through the same encoder on
                // both return paths.
                raw[i + 1] = ByteEncoder.DEFAULT.encode(new String(value, Charsets.UTF8));
            }
            i += 2;
        }

        // Reached only when no cookie value had a comma, so the result keeps exactly two entries
        // per input pair.
        return raw;
    }

    /** Compile-only shape of OkHttp's HTTP/2 header (okhttp3.internal.http2.Header): name and value bytes. */
    public static final class HeaderPair {
        public okio.ByteString name;
        public okio.ByteString value;
    }

    /** Compile-only shape of gRPC's header name constants and their byte comparison. */
    public static final class HeaderNames {
        public static byte[] COOKIE;

        public static boolean isEqual(byte[] first, byte[] second) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of the charset constants gRPC's copy reads. */
    public static final class Charsets {
        public static java.nio.charset.Charset UTF8;
    }

    /** Compile-only shape of gRPC's header value marshaller (a string to its wire bytes). */
    public static final class ByteEncoder {
        public static ByteEncoder DEFAULT;

        public byte[] encode(String value) {
            throw new UnsupportedOperationException();
        }
    }
}
