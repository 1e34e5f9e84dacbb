package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string comparisons (kotlin.text.StringsKt) under another name the code uses. */
public final class StringMatcher {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
