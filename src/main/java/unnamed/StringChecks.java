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

    /** Kotlin's indexOf with its default arguments (the mask): from the start, case sensitive. */
    public static int indexOf(CharSequence text, String part, int defaults) {
        return StringsKt.indexOf(text, part, 0, false);
    }
}
