/*
 * Wraps a long that holds two ints; it is compared, hashed and printed by its raw bits.
 */
package unnamed;

// Two ints packed into one long, printed as "high x low".
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String format(long packed) {
        // The upper half is read by an arithmetic shift and the lower half by masking, so
        // 0x0000000A00000014 prints as "10 x 20".
        return (int) (packed >> 32) + " x " + (int) (packed & 0xffffffffL);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            if (this.packed == ((PackedSize)obj).packed) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long packed = this.packed;
        // Same folding as Long.hashCode: the upper and lower halves are XORed.
        return (int) (packed ^ packed >>> 32);
    }

    public final String toString() {
        return format(this.packed);
    }
}
