package unnamed;

/**
 * Compile-only shape of Compose UI text's TextRange (androidx.compose.ui.text.TextRange, a value class
 * whose members are mangled for Java) under the name TextFieldFragment and TextSelectionHandler use: a
 * range packed in a long (start in the high 32 bits), boxed or read by static helpers. TextFieldValue
 * keeps its own nested shape of it. Nothing constructs it; its bodies throw.
 */
public final class TextRange {
    public static long ZERO;
    public static int stable;

    public TextRange(long packedValue) {
        throw new UnsupportedOperationException();
    }

    public static boolean isEqual(long first, long second) {
        throw new UnsupportedOperationException();
    }

    public static boolean isCollapsed(long packedValue) {
        throw new UnsupportedOperationException();
    }
}
