package unnamed;

/** kotlin.text.StringsKt.trimIndent (a final class) under the name FormatUtils and LoadStateUpdate use. */
public final class HtmlFormatter {
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
