package unnamed;

/** kotlin.text.StringsKt.indexOf under the name the code uses, with Kotlin's default-argument mask. */
public final class TextSearch {
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, part, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }
}
