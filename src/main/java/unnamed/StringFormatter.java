package unnamed;

/** The string concatenation Kotlin compiles a string template to, under another name the code uses. */
public final class StringFormatter {
    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }
}
