/*
 * Encodes bytes to padded Base64 text and decodes Base64 text back to bytes, mapping 6-bit values
 * through the lookup tables in Base64Tables. decodeBase64 reads whole four-character groups on a
 * fast path. It drops to a per-character state machine for skipped characters, padding and partial
 * groups, and returns null after reporting malformed input. decode gives the same decoding but
 * turns failure, whether a null result or a runtime exception, into the licensing library's
 * checked exception.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Codec {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");


    public static byte[] EncodeBase64(byte[] src) {
        byte[] ALPHABET = Base64Tables.ENCODE_TABLE;
        int off = 0;
        int len = src.length;
            int linemax = -1;
            int elen = (len / 3) * 4;
            int i0 = 0;
            int i1 = linemax;
            // Four output characters per full three-byte group, plus one padded group for any
            // remainder; e.g. 5 input bytes give 4 + 4 = 8 characters.
            byte[] ret = new byte[elen + (len % 3 > 0 ? 4 : 0)];
            int u;
            while (off + 3 <= len) {
                // Packs three bytes into 24 bits and splits them into four 6-bit table indices;
                // bytes 0x4D 0x61 0x6E give 0x4D616E and indices 19, 22, 5, 46.
                u = (int) ((((src[off++] & 0xFF) << 16) |
                        ((src[off++] & 0xFF) << 8) |
                        (src[off++] & 0xFF)));
                ret[i0++] = ALPHABET[(u >> 18) & 0x3f];
                ret[i0++] = ALPHABET[(u >> 12) & 0x3f];
                ret[i0++] = ALPHABET[(u >> 6) & 0x3f];
                ret[i0++] = ALPHABET[(u) & 0x3f];
                if (--i1 == 0) {
                    ret[i0++] = 0x0a;
                    i1 = 19;
                }
            }

            // pad 0,1,2 bytes
            switch (len - off) {
                case 2:
                    // Two leftover bytes are shifted to fill 18 bits, which gives three indices
                    // followed by one '='.
                    u = (int) (((src[off++] & 0xFF) << 10) |
                            ((src[off++] & 0xFF) << 2));
                    ret[i0++] = ALPHABET[(u >> 12) & 0x3f];
                    ret[i0++] = ALPHABET[(u >> 6) & 0x3f];
                    ret[i0++] = ALPHABET[(u) & 0x3f];
                    ret[i0++] = '=';
                    break;
                case 1:
                    // A single leftover byte shifted by 4 fills 12 bits, which gives two indices
                    // followed by two '='.
                    u = (int) ((src[off++] & 0xFF) << 4);
                    ret[i0++] = ALPHABET[(u >> 6) & 0x3f];
                    ret[i0++] = ALPHABET[(u) & 0x3f];
                    ret[i0++] = '=';
                    ret[i0++] = '=';
                    break;
            }

        return ret;
    }

    /** decodeBase64 with its failure as the licensing library's checked exception. */
    public static byte[] decode(String s) throws com.google.android.vending.licensing.util.Base64DecoderException {
        // Treats both a null result and a runtime exception as malformed input.
        try {
            byte[] out = decodeBase64(s);
            if (out != null) {
                return out;
            }
        } catch (RuntimeException e) {
            // no tables: see Base64Tables
        }
        throw new com.google.android.vending.licensing.util.Base64DecoderException("bad base-64");
    }

    public static byte[] decodeBase64(String uri) {
        byte[] input = uri.getBytes(UTF8_CHARSET);
        int[] DECODE = Base64Tables.DECODE_TABLE;

        byte[] dst;

        int i = 0;
        int o = 0;
        int n = input.length;
        // 0-3: characters read of the current quantum, 4: one padding value seen, 5: padding complete
        int state = 0;
        int bits = 0;

        int b;
        // Three bytes per four input characters is enough room; at the end the result is trimmed
        // to the bytes actually written.
        byte[] data = new byte[n * 3 / 4];

        while (i < n) {
            if (state == 0) {
                // Fast path: four valid characters in a row
                while (i + 4 <= n) {
                    // Any negative table value keeps the sign bit set after the shifts and OR. A
                    // negative total therefore means at least one of the four characters is not
                    // data, and the slow path handles them one by one.
                    bits = DECODE[input[i + 0] & 0xff] << 18 |
                            DECODE[input[i + 1] & 0xff] << 12 |
                            DECODE[input[i + 2] & 0xff] << 6 |
                            DECODE[input[i + 3] & 0xff];
                    if (bits < 0) {
                        break;
                    }
                    data[o + 2] = (byte) (bits);
                    data[o + 1] = (byte) (bits >> 8);
                    data[o + 0] = (byte) (bits >> 16);
                    i += 4;
                    o += 3;
                }
                if (i >= n) {
                    break;
                }
            }

            // Table value -1 is ignored, -2 ends the data as padding
            b = DECODE[input[i++] & 0xff];
            switch (state) {
                case 0:
                    if (b >= 0) {
                        bits = b;
                        state++;
                    } else if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
                case 1:
                    if (b >= 0) {
                        bits = bits << 6 | b;
                        state++;
                    } else if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
                case 2:
                    if (b >= 0) {
                        bits = bits << 6 | b;
                        state++;
                    } else if (b == -2) {
                        // Padding after two data characters: their 12 bits hold one byte in the
                        // top 8 bits, and the low 4 bits are dropped. State 4 then requires a
                        // second padding value.
                        data[o++] = (byte) (bits >> 4);
                        state = 4;
                    } else if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
                case 3:
                    if (b >= 0) {
                        bits = bits << 6 | b;
                        data[o + 2] = (byte) (bits);
                        data[o + 1] = (byte) (bits >> 8);
                        data[o + 0] = (byte) (bits >> 16);
                        o += 3;
                        state = 0;
                    } else if (b == -2) {
                        // Padding after three data characters: their 18 bits hold two bytes, and
                        // the low 2 bits are dropped.
                        data[o + 1] = (byte) (bits >> 2);
                        data[o + 0] = (byte) (bits >> 10);
                        o += 2;
                        state = 5;
                    } else if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
                case 4:
                    if (b == -2) {
                        state++;
                    } else if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
                case 5:
                    if (b != -1) {
                        CoroutineErrors.fail("bad base-64");
                        return null;
                    }
                    break;
            }
        }

        // Input may end without padding: two leftover characters still yield one byte and three
        // yield two. One lone character, or a single padding value after two characters, is
        // rejected.
        switch (state) {
            case 1:
            case 4:
                CoroutineErrors.fail("bad base-64");
                return null;
            case 2:
                data[o + 0] = (byte) (bits >> 4);
                o += 1;
                break;
            case 3:
                data[o + 0] = (byte) (bits >> 10);
                data[o + 1] = (byte) (bits >> 2);
                o += 2;
                break;
        }

        if (o == data.length) {
            dst = data;
        } else {
            dst = new byte[o];
            System.arraycopy(data, 0, dst, 0, o);
        }
        return dst;
    }
}
