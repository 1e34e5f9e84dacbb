package unnamed;

/** Reads a packed Compose text unit: the unit type in bits 32-39, the float value in the low 32 bits. */
public final class TextUnitBits {
    public static long rawType(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }
}
