package unnamed;

/**
 * Base64Codec's alphabet tables, which the tree doesn't hold. The code hides its licensing strings in
 * Base64, and this project writes no working decoder for them, so the tables stay empty: every
 * decode fails (Base64Codec.decode throws) and the licence check ends unlicensed.
 */
public final class Base64Tables {
    public static final byte[] ENCODE_TABLE = new byte[0];
    public static final int[] DECODE_TABLE = new int[0];

    private Base64Tables() {
    }
}
