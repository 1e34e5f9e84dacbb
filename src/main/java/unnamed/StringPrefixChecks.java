package unnamed;

/** kotlin.text.StringsKt.startsWith under another name the code uses. */
public final class StringPrefixChecks {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
