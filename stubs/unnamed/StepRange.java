package unnamed;

/**
 * Compile-only shape of Compose UI text's MultiParagraph (androidx.compose.ui.text.MultiParagraph, its
 * offset members mangled for Java), the type of AxisTransform's paragraphs, under the name
 * FloatRangeMapper uses: the offset at a position, the line at a height, a line's end, the line count.
 * Nothing constructs it; its bodies throw.
 */
public abstract class StepRange {
    public int lineCount;

    public int indexAt(long position) {
        throw new UnsupportedOperationException();
    }

    public int rangeAt(float y) {
        throw new UnsupportedOperationException();
    }

    public int getLineForOffset(int offset) {
        throw new UnsupportedOperationException();
    }

    public int getLineEnd(int line, boolean visibleEnd) {
        throw new UnsupportedOperationException();
    }
}
