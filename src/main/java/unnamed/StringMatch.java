package unnamed;

/** kotlin.text.StringsKt.equals under another name the code uses. */
public final class StringMatch {
    public static boolean matches(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
