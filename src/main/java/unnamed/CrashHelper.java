package unnamed;

/** Throws a view binding's missing-view failure; the call never returns. */
public final class CrashHelper {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
