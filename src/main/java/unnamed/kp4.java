package unnamed;

/** The string concatenation Kotlin compiles a template to, under its short name: D(n, prefix) = prefix + n. */
public final class kp4 {
    public static String D(int value, String prefix) {
        return prefix + value;
    }
}
