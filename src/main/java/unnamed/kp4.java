package unnamed;

/** The string concatenation Kotlin compiles a template to, under its short name: D(n, prefix) = prefix + n. */
public final class kp4 {
    public static String D(int value, String prefix) {
        return prefix + value;
    }

    /** Compile-only: Tink's FIPS compatibility check, which ChaCha20Poly1305Cipher (never constructed) makes. */
    public static boolean v(int algorithm) {
        throw new UnsupportedOperationException();
    }
}
