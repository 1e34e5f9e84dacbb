package unnamed;

/**
 * Compile-only shape of okio's buffer segment (okio.Segment, which is final, and whose
 * four-argument constructor SegmentPool calls is not okio's): a slice of a byte array, linked to
 * its neighbours in a buffer or a pool. pop() answers okio's own segment, since its caller stores
 * it as an okio.Buffer's head. Nothing constructs it; each body throws UnsupportedOperationException.
 */
public class Segment {
    public byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        throw new UnsupportedOperationException();
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        throw new UnsupportedOperationException();
    }

    /** Unlinks this segment and answers the one after it. */
    public okio.Segment pop() {
        throw new UnsupportedOperationException();
    }
}
