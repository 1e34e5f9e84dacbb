package unnamed;

/** The string concatenation Kotlin compiles a string template to, under the name the code uses: of(n, prefix) = prefix + n. */
public final class StringConcat {
    public static String of(int value, String prefix) {
        return prefix + value;
    }
}
