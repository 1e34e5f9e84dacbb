package unnamed;

/** kotlin.text.StringsKt.indexOf under another name the code uses, with Kotlin's default-argument mask. */
public final class StringSearch {
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return TextSearch.indexOf(text, part, startIndex, ignoreCase, defaults);
    }
}
