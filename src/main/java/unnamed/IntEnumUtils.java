package unnamed;

/**
 * Enum values kept as ints, numbered from 1 in declaration order (0 stands for null).
 */
public final class IntEnumUtils {
    private IntEnumUtils() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
