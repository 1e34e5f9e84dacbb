package unnamed;

/** The string concatenation Kotlin compiles a string template to, under the name the code uses. */
public final class NameUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
