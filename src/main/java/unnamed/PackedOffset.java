/*
 * Represents a 2D float offset packed into one long, with x in the high 32 bits and y in the low
 * 32 bits, each stored as raw float bits. The static helpers unpack both halves, compute, and
 * repack, so callers can work on bare longs. The instance only wraps a long to provide equals,
 * hashCode and toString.
 */
package unnamed;

public final class PackedOffset {
    public final long packedValue;
    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
    /**
     * Takes x from packedDelta only when the mask's 1 bit is set, otherwise 0, and takes y only
     * when the 2 bit is set, otherwise defaultY. For example, with delta (3,4) and defaultY 9:
     * mask 1 gives (3,9), mask 3 gives (3,4), and mask 0 gives (0,9).
     */
    public static long pack(long packedDelta, float defaultY, int componentMask) {
        float x = 0.0F;
        if ((componentMask & 1) != 0) x = Float.intBitsToFloat((int)(packedDelta >> 32));
        float y = defaultY;
        if ((componentMask & 2) != 0) y = Float.intBitsToFloat((int)(packedDelta & 0xFFFFFFFFL));
        // The low half is masked to 32 bits so that sign extension of a negative y cannot
        // overwrite x.
        return ((long)Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
    /**
     * Compares raw bits, so equal NaN bit patterns count as equal while 0.0 and -0.0 do not.
     */
    public static final boolean isEqual(long a, long b) {
        return a == b;
    }
    public static final float getDistance(long packed) {
        float x = Float.intBitsToFloat((int)(packed >> 32));
        float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
        // Returns the Euclidean length, with squares summed in float: for example, (3,4) gives 5.
        return (float)Math.sqrt((double)(x * x + y * y));
    }
    public static int packedHashCode(long packed) {
        // XORs the two halves together, the same mixing that Long.hashCode uses.
        return (int)(packed ^ packed >>> 32);
    }
    public static final long minus(long a, long b) {
        float x = Float.intBitsToFloat((int)(a >> 32)) - Float.intBitsToFloat((int)(b >> 32));
        float y = Float.intBitsToFloat((int)(a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(b & 0xFFFFFFFFL));
        return ((long)Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
    public static final long plus(long a, long b) {
        float x = Float.intBitsToFloat((int)(a >> 32)) + Float.intBitsToFloat((int)(b >> 32));
        float y = Float.intBitsToFloat((int)(a & 0xFFFFFFFFL)) + Float.intBitsToFloat((int)(b & 0xFFFFFFFFL));
        return ((long)Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
    /**
     * Scales both components: for example, 2 times (1.5,-2) gives (3,-4).
     */
    public static final long times(float scale, long packed) {
        float x = Float.intBitsToFloat((int)(packed >> 32)) * scale;
        float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)) * scale;
        return ((long)Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
    public static String toText(long packed) {
        // The mask clears each half's sign bit, so NaN halves with the sign set also count as
        // unspecified.
        long mask = 0x7FFFFFFF7FFFFFFFL;
        // NaN in both halves marks an unspecified offset
        if ((packed & mask) != 0x7FC000007FC00000L) {
            return "Offset(" + FloatFormat.formatFloat(Float.intBitsToFloat((int)(packed >> 32))) + ", " + FloatFormat.formatFloat(Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL))) + ")";
        }
        return "Offset.Unspecified";
    }
    @Override public final boolean equals(Object other) {
        if (other instanceof PackedOffset) return this.packedValue == ((PackedOffset)other).packedValue;
        return false;
    }
    @Override public final int hashCode() {
        return packedHashCode(this.packedValue);
    }
    @Override public final String toString() {
        return toText(this.packedValue);
    }
}
