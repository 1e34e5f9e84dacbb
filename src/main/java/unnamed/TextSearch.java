package unnamed;

/** kotlin.text.StringsKt's indexOf (with Kotlin's default-argument mask) and contains under the name the code uses. */
public final class TextSearch {
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, part, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** kotlin.text.StringsKt.contains, as SocketAsyncTimeout calls it. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
