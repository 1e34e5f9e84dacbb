package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/**
 * Compile-only shape of Compose UI text's TextLayoutResult (androidx.compose.ui.text.TextLayoutResult)
 * under the name FloatRangeMapper, IndexedLookup and TextSegmenter use: its paragraphs (read as steps
 * and as coordinator), a line's left and right edge, a line's start and the paragraph direction at an
 * offset, and the table IndexedLookup reads. Nothing constructs it; its bodies throw.
 */
public abstract class AxisTransform {
    public StepRange steps;
    public StepRange coordinator;
    public Lookup table;

    public float rangeStart(int line) {
        throw new UnsupportedOperationException();
    }

    public float rangeEnd(int line) {
        throw new UnsupportedOperationException();
    }

    public int getLineStart(int line) {
        throw new UnsupportedOperationException();
    }

    public ResolvedTextDirection getParagraphDirection(int offset) {
        throw new UnsupportedOperationException();
    }

    /** What IndexedLookup reads of the layout result: a value per index. */
    public interface Lookup {
        Object lookup(int index);
    }
}
