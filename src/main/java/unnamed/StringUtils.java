/*
 * Static string helpers: equals, endsWith and replace delegate to Kotlin's StringsKt, while join
 * and format only concatenate their arguments in order.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt) under the names the code uses. */
public final class StringUtils {
    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * Java string concatenation writes a null second as "null".
     */
    public static String join(String first, Object second, String third) {
        return first + second + third;
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence, case sensitive.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * Example: format("a", 1, "b", 2) gives "a1b2".
     */
    public static String format(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
