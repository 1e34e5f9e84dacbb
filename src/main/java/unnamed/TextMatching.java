package unnamed;

/** kotlin.text.StringsKt.contains under another name the code uses. */
public final class TextMatching {
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, part, ignoreCase);
    }
}
