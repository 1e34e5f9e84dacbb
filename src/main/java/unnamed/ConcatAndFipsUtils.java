package unnamed;

/** The string concatenation Kotlin compiles a template to: prefixed(n, prefix) = prefix + n. */
public final class ConcatAndFipsUtils {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** Compile-only: Tink's FIPS compatibility check, which ChaCha20Poly1305Cipher (never constructed) makes. */
    public static boolean isFipsCompatible(int algorithm) {
        throw new UnsupportedOperationException();
    }
}
