package unnamed;

/**
 * Compile-only shape of emoji2's EmojiCompat as these copies call it (its load state, and process with the range
 * first): nothing constructs it here, and its bodies throw.
 */
public class TextCaseTransformer {
    public static TextCaseTransformer getInstance() {
        throw new UnsupportedOperationException();
    }

    public static boolean isConfigured() {
        throw new UnsupportedOperationException();
    }

    public int getState() {
        throw new UnsupportedOperationException();
    }

    public CharSequence process(int start, int end, int maxCount, CharSequence text) {
        throw new UnsupportedOperationException();
    }
}
