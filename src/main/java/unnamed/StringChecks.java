package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string checks (kotlin.text.StringsKt) under the names the code uses. */
public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Kotlin's lastIndexOf with its default arguments (the mask): from the end, case sensitive. */
    public static int lastIndexOf(CharSequence text, String part, int defaults) {
        return StringsKt.lastIndexOf(text, part, text.length() - 1, false);
    }
}
