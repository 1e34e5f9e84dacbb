package unnamed;

/**
 * Compile-only shape of Compose UI's AbstractTextSegmentIterator (internal to its accessibility text iterators) that
 * the never-constructed copy TextSegmenter extends (a superclass can't be nested in its subclass): the text, the
 * range array and the next and previous segment. Its bodies throw.
 */
public abstract class SegmenterBase {
    public String text;

    public String getText() {
        throw new UnsupportedOperationException();
    }

    public int[] getRange(int start, int end) {
        throw new UnsupportedOperationException();
    }

    public abstract int[] rangeOfNextSegment(int start);

    public abstract int[] rangeOfPrevSegment(int start);
}
