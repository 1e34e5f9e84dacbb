package unnamed;

/** Compares raw text-unit types (0 unspecified, 1 << 32 sp, 2 << 32 em). */
public final class UnitTypes {
    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
